/*
 * Lists company employees in the same simple row layout used for departments: the name as title,
 * department and phone as subtitle, and never an arrow.
 */
package com.brameria.kaisa.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.ui.mine.bean.EmployeeBean;

/**
 * 公司员工列表：姓名，部门和电话
 */
public class EmployeeAdapter extends MyBaseAdapter<EmployeeBean> {

    public EmployeeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_lv_simple, null);
        }
        EmployeeBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_title_item_simple)).setText(item.getUsername());
        ((TextView) convertView.findViewById(R.id.tv_sub_item_simple)).setText(item.getDeptname() + "  " + item.getPhone());
        // Hidden on every row, since employees have no deeper level here; setting it each time
        // keeps recycled rows consistent.
        convertView.findViewById(R.id.img_arrow_item_simple).setVisibility(View.GONE);
        return convertView;
    }
}
