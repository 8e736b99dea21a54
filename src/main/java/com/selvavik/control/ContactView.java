/*
 * Loads every phone entry from the contacts provider once in init and shows it through an inner
 * adapter that draws each row as checkable text. Taps go through toggle, which edits the selected
 * list within the selectNumber limit. The host reads the result with getSelectContactsList or
 * getSelectCount, or, in single-pick mode, is called back through OnSingleSelectListener. init
 * must run first, since the adapter and the tap handler are attached there.
 */
package com.selvavik.control;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.Toast;

import com.hb.module.core.entity.general.ContactInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's contacts with their numbers. Up to selectNumber rows can be ticked (1: a tap picks
 * one and reports it); the numbers chosen before come ticked.
 */
public class ContactView extends ListView {

    public interface OnSingleSelectListener {
        void onSelected();
    }

    private final List<ContactInfo> contacts = new ArrayList<>();
    /**
     * Holds the same ContactInfo objects as contacts, so contains and remove match by
     * ContactInfo's own equality.
     */
    private final List<ContactInfo> selected = new ArrayList<>();
    private int selectNumber = 1;
    private OnSingleSelectListener singleSelectListener;

    public ContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int selectNumber, String[] selectedPhones) {
        this.selectNumber = selectNumber;
        // Matched by exact text against the cleaned numbers below, so the given phones must have
        // no spaces or dashes.
        List<String> chosen = selectedPhones == null ? new ArrayList<String>() : Arrays.asList(selectedPhones);
        // Reads only name and number, sorted by display name; a contact with several numbers gives
        // one row per number.
        Cursor cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContactInfo info = new ContactInfo();
                info.setName(cursor.getString(0));
                // Spaces and dashes are stripped, so "138 0000-0000" becomes "13800000000"; a
                // missing number becomes an empty string.
                info.setTel(cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[\\s-]", ""));
                contacts.add(info);
                // If a number appears under several entries, each of them comes ticked.
                if (chosen.contains(info.getTel())) {
                    selected.add(info);
                }
            }
            cursor.close();
        }
        setAdapter(new ContactAdapter());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(contacts.get(position));
            }
        });
    }

    private void toggle(ContactInfo contact) {
        // A ticked row is unticked first, whatever the limit.
        if (selected.remove(contact)) {
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
            return;
        }
        // Single-pick mode replaces any earlier pick and notifies the listener.
        if (selectNumber == 1) {
            selected.clear();
            selected.add(contact);
            if (singleSelectListener != null) {
                singleSelectListener.onSelected();
            }
            return;
        }
        // With selectNumber 3 and three rows ticked, a fourth tap only shows the tip.
        if (selected.size() >= selectNumber) {
            showTip("最多选择" + selectNumber + "位联系人");
            return;
        }
        selected.add(contact);
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    public void setOnSingleSelectListener(OnSingleSelectListener listener) {
        singleSelectListener = listener;
    }

    public int getSelectCount() {
        return selected.size();
    }

    public void showTip(String tip) {
        Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT).show();
    }

    public List<ContactInfo> getSelectContactsList() {
        // Returns the live list, not a copy, so the caller's changes show in the ticks on the next
        // redraw.
        return selected;
    }

    private class ContactAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public ContactInfo getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every property is set again below, not only on creation.
            CheckedTextView row = convertView != null ? (CheckedTextView) convertView
                    : new CheckedTextView(getContext());
            // 12dp turned into pixels with the screen density.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
            ContactInfo contact = getItem(position);
            row.setText(contact.getName() + "  " + contact.getTel());
            row.setChecked(selected.contains(contact));
            // The box image follows the checked state, so it matches the tick.
            row.setCheckMarkDrawable(row.isChecked() ? android.R.drawable.checkbox_on_background
                    : android.R.drawable.checkbox_off_background);
            return row;
        }
    }
}
