/*
 * Shows the guests of one order room, one text row per HotelOrderDetailPersonInfoList, with its
 * personName field as the row text. The list is held by reference and read at each getCount,
 * getItem and getView call. HotelODRAdapter builds one only when the room's person list is
 * non-null.
 */
package com.brameria.kaisa.ui.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.ui.hotel.bean.HotelOrderDetailPersonInfoList;

import java.util.List;

/**
 * 酒店详情入住人
 */

public class HotelDetailRzrAdapter extends BaseAdapter {
    private Context context;
    private List<HotelOrderDetailPersonInfoList> personInfolist;


    public HotelDetailRzrAdapter(Context context, List<HotelOrderDetailPersonInfoList> personInfo) {
        this.context = context;
        this.personInfolist = personInfo;

    }

    @Override
    public int getCount() {
        // A null list given to the constructor makes this throw, which is why the caller checks
        // for null before building the adapter.
        return personInfolist.size();
    }

    @Override
    public Object getItem(int position) {
        return personInfolist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, and the TextView found once is cached in the tag so
            // recycled rows skip the lookup.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hotellevel, null);

            holder.textView = (TextView) convertView.findViewById(R.id.iv_hotellevel_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HotelOrderDetailPersonInfoList hotelOrderDetailPersonInfoList = personInfolist.get(position);
        holder.textView.setText(hotelOrderDetailPersonInfoList.personName);
        return convertView;
    }

    class ViewHolder {
        TextView textView;
    }

}
