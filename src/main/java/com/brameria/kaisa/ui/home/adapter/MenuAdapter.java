/*
 * Grid adapter that draws each HomeMenuBean as an icon over its name, reading the bean's public
 * iconRes and name fields and reusing a recycled cell when the grid offers one.
 */
package com.brameria.kaisa.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.ui.home.bean.HomeMenuBean;

/**
 * 首页菜单网格：图标在上，名称在下
 */
public class MenuAdapter extends MyBaseAdapter<HomeMenuBean> {

    public MenuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_gv_menu_homefm, null);
        }
        // Icon and name are set on every bind, so a reused cell never keeps the previous item's
        // content.
        HomeMenuBean bean = getItem(position);
        ((ImageView) convertView.findViewById(R.id.img_menu_homefm)).setImageResource(bean.iconRes);
        ((TextView) convertView.findViewById(R.id.tv_menu_homefm)).setText(bean.name);
        return convertView;
    }
}
