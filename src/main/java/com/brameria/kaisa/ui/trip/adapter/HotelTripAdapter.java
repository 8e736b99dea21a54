/*
 * Renders one hotel booking per list row from a HotelOrderbean. getView reuses the ViewHolder of a
 * recycled row when one is passed in, blanks all ten text views, and then writes each field that
 * is non-empty. Blanking first keeps a recycled row from showing the previous booking's values
 * when a field is missing. Dates are reshaped for display: the row date drops its leading year
 * part, and formatTimeed builds the stay range as month-and-day text.
 */
package com.brameria.kaisa.ui.trip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.ui.mine.bean.HotelOrderbean;

import java.util.List;

/**
 * 酒店行程
 */

public class HotelTripAdapter extends MyBaseAdapter<HotelOrderbean> {

    public HotelTripAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflating only when no recycled view is given limits the findViewById work to one pass
        // per row view; the holder travels with the view through its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_hotel_trip, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        List<HotelOrderbean> itemList = getItemList();
        HotelOrderbean hotelOrderbean = itemList.get(position);
        // Reset before filling, because a recycled view still holds the text of whatever booking
        // it showed last.
        holder.tv_hoteltrip_date.setText("");
        holder.tv_hoteltrip_hotelname.setText("");
        holder.tv_hoteltrip_checkdate.setText("");
        holder.tv_hoteltrip_roomname.setText("");
        holder.tv_hoteltrip_numroom.setText("");
        holder.tv_hoteltrip_numnight.setText("");
        holder.tv_hoteltrip_address.setText("");
        holder.tv_hoteltrip_people.setText("");
        holder.tv_hoteltrip_orderdate.setText("");
        holder.tv_hoteltrip_ordernum.setText("");
        //设置行程日期
        if (!StringUtil.isNullOrEmpty(hotelOrderbean.checkInDate)) {
            // substring(5) drops the first five characters, so a value in yyyy-MM-dd form becomes
            // MM-dd, for example 03-05.
            holder.tv_hoteltrip_date.setText(hotelOrderbean.checkInDate.substring(5));
        }
        //设置酒店名称
        if (!StringUtil.isNullOrEmpty(hotelOrderbean.hotelName)) {
            holder.tv_hoteltrip_hotelname.setText(hotelOrderbean.hotelName);
        }
        //设置入住日期
        if (!StringUtil.isNullOrEmpty(hotelOrderbean.checkInDate) && !StringUtil.isNullOrEmpty(hotelOrderbean.checkOutDate)) {
            // Set only when both ends of the stay are present. With month and day parts 03, 05 and
            // 03, 07 this shows 3月5日-3月7日.
            holder.tv_hoteltrip_checkdate.setText(formatTimeed(hotelOrderbean.checkInDate) + "-" + formatTimeed(hotelOrderbean.checkOutDate));
        }
        //设置房间名称
        if (!StringUtil.isNullOrEmpty(hotelOrderbean.houseType)) {
            holder.tv_hoteltrip_roomname.setText(hotelOrderbean.houseType);
        }
        //设置房间数量
        if (!StringUtil.isNullOrEmpty(hotelOrderbean.totalRoom)) {
            // totalRoom and everyNight are strings here, so the unit characters are appended as
            // text without any numeric check.
            holder.tv_hoteltrip_numroom.setText(hotelOrderbean.totalRoom + "间");
        }
        //设置间夜
        if (!StringUtil.isNullOrEmpty(hotelOrderbean.everyNight)) {
            holder.tv_hoteltrip_numnight.setText(hotelOrderbean.everyNight + "晚");
        }
        //设置地址
        if (!StringUtil.isNullOrEmpty(hotelOrderbean.address)) {
            holder.tv_hoteltrip_address.setText(hotelOrderbean.address);
        }
        //设置入住人
        if (!StringUtil.isNullOrEmpty(hotelOrderbean.personName)) {
            holder.tv_hoteltrip_people.setText(hotelOrderbean.personName);
        }
        //设置下单日期
        if (!StringUtil.isNullOrEmpty(hotelOrderbean.createTime)) {
            holder.tv_hoteltrip_orderdate.setText(hotelOrderbean.createTime);
        }
        //设置订单编号
        if (!StringUtil.isNullOrEmpty(hotelOrderbean.orderno)) {
            holder.tv_hoteltrip_ordernum.setText(hotelOrderbean.orderno);
        }

        return convertView;
    }

    //设置入住日期显示
    public static String formatTimeed(String date) {
        String str_start = "";
        String time_start = "";
        if (StringUtil.isNullOrEmpty(date)) {
            time_start = "";
        } else {
            str_start = date;
            String[] split_start = str_start.split("-");
            int month_start = Integer.valueOf(split_start[1]);
            int day_start = Integer.valueOf(split_start[2]);
            StringBuilder sb_time = new StringBuilder();
            sb_time.append(month_start).append("月").append(day_start).append("日");
            time_start = sb_time.toString();
        }

        return time_start;
    }

    /**
     * Holds the ten views found once per inflated row, and getView reads it back from the view tag
     * when the row is reused.
     */
    class ViewHolder {
        TextView tv_hoteltrip_date;
        TextView tv_hoteltrip_hotelname;
        TextView tv_hoteltrip_checkdate;
        TextView tv_hoteltrip_roomname;
        TextView tv_hoteltrip_numroom;
        TextView tv_hoteltrip_numnight;
        TextView tv_hoteltrip_address;
        TextView tv_hoteltrip_people;
        TextView tv_hoteltrip_orderdate;
        TextView tv_hoteltrip_ordernum;

        public ViewHolder(View itemView) {
            tv_hoteltrip_date = (TextView) itemView.findViewById(R.id.tv_hoteltrip_date);
            tv_hoteltrip_hotelname = (TextView) itemView.findViewById(R.id.tv_hoteltrip_hotelname);
            tv_hoteltrip_checkdate = (TextView) itemView.findViewById(R.id.tv_hoteltrip_checkdate);
            tv_hoteltrip_roomname = (TextView) itemView.findViewById(R.id.tv_hoteltrip_roomname);
            tv_hoteltrip_numroom = (TextView) itemView.findViewById(R.id.tv_hoteltrip_numroom);
            tv_hoteltrip_numnight = (TextView) itemView.findViewById(R.id.tv_hoteltrip_numnight);
            tv_hoteltrip_address = (TextView) itemView.findViewById(R.id.tv_hoteltrip_address);
            tv_hoteltrip_people = (TextView) itemView.findViewById(R.id.tv_hoteltrip_people);
            tv_hoteltrip_orderdate = (TextView) itemView.findViewById(R.id.tv_hoteltrip_orderdate);
            tv_hoteltrip_ordernum = (TextView) itemView.findViewById(R.id.tv_hoteltrip_ordernum);
        }
    }
}
