/*
 * Binds each hotel entry of the base adapter's item list into one row of the hot-hotels list. The
 * first bind of a row view inflates the layout and caches its six child views in a ViewHolder
 * stored as the view's tag, and later binds of a recycled view reuse that holder. Every bind then
 * rewrites the image and all five texts from the entry at the given position, so no field of a
 * previous hotel stays on a reused row.
 */
package com.brameria.kaisa.ui.hotel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.ui.hotel.bean.HotelListInfo;
import com.brameria.kaisa.utils.PicassoUtils;

import java.util.List;

/**
 * 热门酒店适配器
 */

public class HotHotelsAdapter extends MyBaseAdapter<HotelListInfo> {
    /**
     * Reassigned from getItemList() on every getView call, so it holds whatever list the base
     * adapter returned at the latest bind.
     */
    public List<HotelListInfo> hotelList;

    public HotHotelsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_lv_hotel_homefm, null);
            holder.iv_hl_img = (ImageView) convertView.findViewById(R.id.iv_hl_img);
            holder.tv_hl_name = (TextView) convertView.findViewById(R.id.tv_hl_name);
            holder.tv_hl_address = (TextView) convertView.findViewById(R.id.tv_hl_address);
            holder.tv_hl_level = (TextView) convertView.findViewById(R.id.tv_hl_level);
            holder.tv_hl_score = (TextView) convertView.findViewById(R.id.tv_hl_score);
            holder.tv_hl_price = (TextView) convertView.findViewById(R.id.tv_hl_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        hotelList = getItemList();
        HotelListInfo hotelListInfo = hotelList.get(position);
        // The image is loaded by URL through PicassoUtils, with R.mipmap.ic_launcher passed as the
        // third argument.
        PicassoUtils.load(hotelListInfo.getImageUrl(), holder.iv_hl_img, R.mipmap.ic_launcher);
        holder.tv_hl_name.setText(hotelListInfo.getHotelname());
        holder.tv_hl_address.setText(hotelListInfo.getAddress());
        holder.tv_hl_level.setText(hotelListInfo.getStar());
        // The score view is filled from getDistances, not from a score field.
        holder.tv_hl_score.setText(hotelListInfo.getDistances());
        holder.tv_hl_price.setText(hotelListInfo.getPrepaidlowestPrice());
        return convertView;
    }

    class ViewHolder {
        ImageView iv_hl_img;
        TextView tv_hl_name;
        TextView tv_hl_address;
        TextView tv_hl_level;
        TextView tv_hl_score;
        TextView tv_hl_price;
    }


}
