/*
 * Lists departments in a simple row layout and shows the arrow only for departments that have
 * sub-departments, so a caller can tell which rows lead deeper.
 */
package com.brameria.kaisa.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.ui.mine.bean.DempBean;

/**
 * 部门列表：有下级部门的显示箭头
 */
public class DeptAdapter extends MyBaseAdapter<DempBean> {

    public DeptAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_lv_simple, null);
        }
        DempBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_title_item_simple)).setText(item.getOrgname());
        ((TextView) convertView.findViewById(R.id.tv_sub_item_simple)).setText("");
        // The arrow shows only when the child list exists and is non-empty; a null or empty list
        // hides it, and setting visibility every time also resets recycled rows.
        convertView.findViewById(R.id.img_arrow_item_simple).setVisibility(item.getChild() != null && !item.getChild().isEmpty() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
