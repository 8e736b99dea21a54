/*
 * A form for a booking contact name and phone number, prefilled from SharedPreferences, fillable
 * from a picked contact, and saved back on request. The contacts button starts the system picker
 * through the hosting Activity, and that Activity must pass the result Intent to
 * setContentOnActivityResult, which asks for READ_CONTACTS and then reads the contact's phone row.
 * Save writes to storage only when both fields are filled or both are empty, and then finishes the
 * Activity. The activity reference is set only when the view's context is an Activity; otherwise
 * both buttons do nothing.
 */
package com.selvavik.control.ticket;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huoli.common.permission.request.PermissionRequest;
import com.huoli.common.tool.ClickEffectUtil;
import com.huoli.common.tool.DeviceUtil;
import com.huoli.common.tool.IntentUtil;
import com.huoli.common.tool.ToastUtil;
import com.huoli.module.permission.PermissionHelper;
import com.brameria.kaisa.R;
import com.selvavik.utility.method.SharedPreferencesHelper;

import java.util.List;
import java.util.Map;

public class BookTicketPhoneView extends LinearLayout {
    private LayoutInflater inflater = null;
    private Context context = null;
    private Activity activity = null;

    private EditText nameEdit;
    private EditText numberEdit;
    private View contactsButton;
    private View saveButton;

    /**
     * init must run before bindViews, because bindViews looks up views inside the layout that init
     * inflates.
     */
    public BookTicketPhoneView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
        bindViews();
    }

    /**
     * 处理选择联系人后的回调
     */
    public void setContentOnActivityResult(final Intent data) {
        // Returns quietly when there is no result Intent or the view is not hosted directly by an
        // Activity.
        if (null == data || null == activity) {
            return;
        }
        PermissionHelper.requestPermissions(activity, "", new PermissionRequest.Callback() {
            @Override
            public void onGranted(List<String> permission) {
                Uri uriPeople = Uri.parse("content://contacts/people/");
                String colId = "people._ID=";
                String colPhone = "number";
                // Below SDK 5 the legacy people URI with people._ID and number is queried; from 5
                // on, the phones data URI is matched on contact_id and read from data1.
                if (DeviceUtil.getSdkVersion() >= 5) {
                    uriPeople = Uri.parse("content://com.android.contacts/data/phones");
                    colId = "contact_id=";
                    colPhone = "data1";
                }
                String dataString = data.getDataString();
                // The contact id is the last path segment of the picked URI; for example, a data
                // string ending in "/42" gives "42".
                String cId = dataString.substring(dataString.lastIndexOf("/") + 1);
                Cursor cursor = activity.getContentResolver().query(
                        uriPeople,
                        null,
                        colId + cId, null, null);
                try {
                    // Only the first matching row is used, so a contact with several numbers fills
                    // in whichever row the provider returns first.
                    if (cursor.moveToFirst()) {
                        String number = cursor.getString(cursor.getColumnIndex(colPhone));
                        String name = cursor.getString(cursor.getColumnIndex("display_name"));
                        nameEdit.setText(name);
                        number = number.trim();
                        numberEdit.setText(number);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (null != cursor) {
                        cursor.close();
                    }
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, true, new String[]{Manifest.permission.READ_CONTACTS});

    }

    private void init(Context context) {
        this.context = context;
        // For any other kind of context, activity stays null.
        if (null != context && context instanceof Activity) {
            activity = (Activity) context;
        }
        inflater = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout as its child.
        inflater.inflate(R.layout.hb_book_ticket_phone_view, this);
    }

    private void bindViews() {
        nameEdit = (EditText) findViewById(R.id.bookingName);
        numberEdit = (EditText) findViewById(R.id.bookingNum);
        saveButton = findViewById(R.id.save_booking_phone);
        contactsButton = findViewById(R.id.get_content);
        ClickEffectUtil.setButtonPressEffect(contactsButton);

        // Prefills from the stored booking phone, applying only the keys that are present.
        Map<String, String> map = SharedPreferencesHelper.getBookPhoneSingle(context);
        if (null != map) {
            if (map.containsKey("name")) {
                nameEdit.setText(map.get("name"));
            }
            if (map.containsKey("phone")) {
                numberEdit.setText(map.get("phone"));
            }
        }

        contactsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == activity) {
                    return;
                }
                // Uses request code 0, and the Activity's onActivityResult must forward the data
                // back here.
                activity.startActivityForResult(IntentUtil.getPickContactIntent(), 0);
            }
        });

        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == activity) {
                    return;
                }
                String name = nameEdit.getText().toString();
                String number = numberEdit.getText().toString();
                // Both fields empty clears the stored value, both filled saves them, and exactly
                // one filled shows a toast and keeps the screen open.
                if (TextUtils.isEmpty(name) && TextUtils.isEmpty(number)) {
                    SharedPreferencesHelper.setBookPhoneSingle(context, "", "");
                    activity.finish();
                } else if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(number)) {
                    SharedPreferencesHelper.setBookPhoneSingle(context, name, number);
                    activity.finish();
                } else {
                    ToastUtil.showToast("请填写完订票电话信息", context);
                }
            }
        });

    }
}
