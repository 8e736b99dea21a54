/*
 * Backs a ListView with a given number of rows that all inflate the same item_lv_msg layout. The
 * rows carry no data, so getItem and getItemId just return the position.
 */
package com.brameria.kaisa.ui.msg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brameria.kaisa.R;

/**
 * 消息列表：行数由 setCount 给出，每行是同一条系统消息
 */
public class MsgAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The row count is zero until setCount is called, which gives an empty list.
     */
    private int count;

    public MsgAdapter(Context context) {
        this.mContext = context;
    }

    public void setCount(int count) {
        this.count = count;
        // Makes the attached list query getCount again and redraw.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the list passes one in, so inflation happens only when
        // none exists.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_lv_msg, null);
        }
        return convertView;
    }
}
