/*
 * Binds one row per ordered room: the room name, a grid of its guests and a list of its per-day
 * charges. Each bind builds fresh HotelDetailRzrAdapter and HotelOrderDetailRoomAdapter instances
 * over the room's personInfo and everyDayPriceInfo lists and sets them on the row's nested views.
 * The nested rows come from those adapters, while this adapter only supplies the containers and
 * the name.
 */
package com.brameria.kaisa.ui.hotel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.ui.hotel.bean.HotelOrderDetailPersonInfoList;
import com.brameria.kaisa.ui.hotel.bean.HotelOrderDetailRoomInfo;
import com.brameria.kaisa.ui.hotel.bean.HotelOrderDetailRoomInfoList;
import com.brameria.kaisa.widget.ShowGridView;
import com.brameria.kaisa.widget.ShowListView;
import com.brameria.kaisa.widget.XCFlowLayout;

import java.util.List;

/**
 * 订单详情房间种的入住人
 */

public class HotelODRAdapter extends MyBaseAdapter<HotelOrderDetailRoomInfoList> {
    public HotelODRAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_hotelorderdertail_odrlist, null);
            holder.hotelname = (TextView) convertView.findViewById(R.id.tv_hotelname);
            holder.slist = (ShowListView) convertView.findViewById(R.id.slv_room_orderdetaillist);
            holder.sgvlist = (ShowGridView) convertView.findViewById(R.id.sgv_room_orderdetailrzr);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        List<HotelOrderDetailRoomInfoList> itemList = getItemList();
        HotelOrderDetailRoomInfoList roomInfo = itemList.get(position);
        //房间名称
        if (!StringUtil.isNullOrEmpty(roomInfo.rpName)) {
            holder.hotelname.setText(roomInfo.rpName);
        } else {
            // An empty or null rpName clears the text, so a recycled row never shows the previous
            // room's name.
            holder.hotelname.setText("");
        }
        //入住人
        List<HotelOrderDetailPersonInfoList> personInfo = roomInfo.personInfo;
        // The nested adapters are set only for non-null lists, because HotelDetailRzrAdapter needs
        // a non-null list for its getCount.
        if (personInfo != null) {
            HotelDetailRzrAdapter rarAdapter = new HotelDetailRzrAdapter(mContext, personInfo);
            holder.sgvlist.setAdapter(rarAdapter);
        }
        //房价
        List<HotelOrderDetailRoomInfo> everyDayPriceInfo = roomInfo.everyDayPriceInfo;
        if (everyDayPriceInfo != null) {
            // Each per-day entry gets its label from its type code inside
            // HotelOrderDetailRoomAdapter.
            HotelOrderDetailRoomAdapter adapter = new HotelOrderDetailRoomAdapter(mContext, everyDayPriceInfo);
            holder.slist.setAdapter(adapter);
        }

        return convertView;
    }

    class ViewHolder {
        TextView hotelname;
        XCFlowLayout xcf_hotelpeople;
        ShowListView slist;
        ShowGridView sgvlist;
    }

}
