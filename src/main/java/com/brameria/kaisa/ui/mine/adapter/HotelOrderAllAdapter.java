/*
 * Binds each HotelOrderbean in the adapter's item list to one row of the hotel-order list. getView
 * inflates a row only when there is no view to reuse, and it keeps the row's ten TextViews in a
 * ViewHolder stored as the view tag. On each call it clears every field, writes the values that
 * are present, builds the cost label, trims the creation time to its date part and turns the
 * status code into a label.
 */
package com.brameria.kaisa.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.ui.mine.bean.HotelOrderbean;

import java.util.List;

public class HotelOrderAllAdapter extends MyBaseAdapter<HotelOrderbean> {


	public HotelOrderAllAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// views are looked up once. Otherwise the holder saved in the tag is reused, so
		// findViewById is skipped.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_hotelorder_all, null);
			holder = new ViewHolder(convertView);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The position is used directly as a list index, so it has to be below the item list's
		// size or get throws.
		List<HotelOrderbean> itemList = getItemList();
		final HotelOrderbean orderbean = itemList.get(position);

		// A reused row is cleared first, then each field is written only when non-empty. An empty
		// or null value leaves the field blank.
		holder.tv_hotelorder_hotelname.setText("");
		holder.tv_hotelorder_statu.setText("");
		holder.tv_hotelorder_room.setText("");
		holder.tv_hotelorder_checkin.setText("");
		holder.tv_hotelorder_checkout.setText("");
		holder.tv_hotelorder_numpeople.setText("");
		holder.tv_hotelorder_all.setText("");
		holder.tv_hotelorder_money.setText("");
		holder.tv_hotelorder_order.setText("");
		holder.tv_hotelorder_time.setText("");
		if(!StringUtil.isNullOrEmpty(orderbean.hotelName)){
			holder.tv_hotelorder_hotelname.setText(orderbean.hotelName);
		}
		
		if(!StringUtil.isNullOrEmpty(orderbean.houseType)){
			holder.tv_hotelorder_room.setText(orderbean.houseType);
		}
		if(!StringUtil.isNullOrEmpty(orderbean.checkInDate)){
			holder.tv_hotelorder_checkin.setText(orderbean.checkInDate);
		}
		if(!StringUtil.isNullOrEmpty(orderbean.checkOutDate)){
			holder.tv_hotelorder_checkout.setText(orderbean.checkOutDate);
		}
		if(!StringUtil.isNullOrEmpty(orderbean.personName)){
			holder.tv_hotelorder_numpeople.setText(orderbean.personName);
		}
		// The cost heading appears only when both the night count and the room count are present.
		// For example, everyNight "2" and totalRoom "1" give "费用总额（2晚/1间）：". If either is missing,
		// the heading stays blank.
		if(!StringUtil.isNullOrEmpty(orderbean.everyNight)&&!StringUtil.isNullOrEmpty(orderbean.totalRoom)) {
			holder.tv_hotelorder_all.setText("费用总额（" + orderbean.everyNight + "晚/" + orderbean.totalRoom + "间）：");
		}
		if(!StringUtil.isNullOrEmpty(orderbean.totalPrice)){
			// The price string is shown as received, with only a yuan sign in front, so "560.00"
			// becomes "¥560.00". No number formatting or rounding is done.
			holder.tv_hotelorder_money.setText("¥"+ orderbean.totalPrice);
		}
		if(!StringUtil.isNullOrEmpty(orderbean.orderno)){
			holder.tv_hotelorder_order.setText(orderbean.orderno);
		}
		if(!StringUtil.isNullOrEmpty(orderbean.createTime)){
			// 只显示日期部分
			int spaceIndex = orderbean.createTime.indexOf(" ");
			// Everything before the first space is kept, so "day 10:30" shows as "day". A value
			// with no space is shown in full, and a value that starts with a space gives an empty
			// string.
			holder.tv_hotelorder_time.setText(spaceIndex >= 0 ? orderbean.createTime.substring(0,spaceIndex) : orderbean.createTime);
		}

		if(!StringUtil.isNullOrEmpty(orderbean.orderStatus)){
			// Codes "1" to "15" map to labels by exact string match, so "01" or " 1" match
			// nothing. Any unmatched code leaves the status text blank.
			switch (orderbean.orderStatus){
				case "1":
					holder.tv_hotelorder_statu.setText("已提交");
					break;
				case "2":
					holder.tv_hotelorder_statu.setText("已跟进");
					break;
				case "3":
					holder.tv_hotelorder_statu.setText("已确认");
					break;
				case "4":
					holder.tv_hotelorder_statu.setText("已支付");
					break;
				case "5":
					holder.tv_hotelorder_statu.setText("待支付");
					break;
				case "6":
					holder.tv_hotelorder_statu.setText("已取消");
					break;
				case "7":
					holder.tv_hotelorder_statu.setText("待审核");
					break;
				case "8":
					holder.tv_hotelorder_statu.setText("已审核");
					break;
				case "9":
					holder.tv_hotelorder_statu.setText("审核未通过");
					break;
				case "10":
					holder.tv_hotelorder_statu.setText("已申请垫付");
					break;
				case "11":
					holder.tv_hotelorder_statu.setText("已审核垫付");
					break;
				case "12":
					holder.tv_hotelorder_statu.setText("审核垫付未通过");
					break;
				case "13":
					holder.tv_hotelorder_statu.setText("已垫付");
					break;
				case "14":
					holder.tv_hotelorder_statu.setText("已部分垫付");
					break;
				case "15":
					holder.tv_hotelorder_statu.setText("申请取消");
					break;
			}
		}
		
		// The same view is returned whether it was recycled or newly inflated, and its tag still
		// holds the holder for the next reuse.
		return convertView;
	}

	/**
	 * Holds the row's ten TextViews so that rebinding a recycled row only sets text. Each field is
	 * filled by its matching id in item_hotelorder_all, so a missing id leaves that field null and
	 * setText in getView would throw.
	 */
	class ViewHolder {
		TextView tv_hotelorder_hotelname,tv_hotelorder_statu,tv_hotelorder_room,tv_hotelorder_checkin,tv_hotelorder_checkout,
				tv_hotelorder_numpeople,tv_hotelorder_all,tv_hotelorder_money,tv_hotelorder_order,tv_hotelorder_time;

		public ViewHolder(View v) {
			tv_hotelorder_hotelname = (TextView) v.findViewById(R.id.tv_hotelorder_hotelname);
			tv_hotelorder_statu = (TextView) v.findViewById(R.id.tv_hotelorder_statu);
			tv_hotelorder_room = (TextView) v.findViewById(R.id.tv_hotelorder_room);
			tv_hotelorder_checkin = (TextView) v.findViewById(R.id.tv_hotelorder_checkin);
			tv_hotelorder_checkout = (TextView) v.findViewById(R.id.tv_hotelorder_checkout);
			tv_hotelorder_numpeople = (TextView) v.findViewById(R.id.tv_hotelorder_numpeople);
			tv_hotelorder_all = (TextView) v.findViewById(R.id.tv_hotelorder_all);
			tv_hotelorder_money = (TextView) v.findViewById(R.id.tv_hotelorder_money);
			tv_hotelorder_order = (TextView) v.findViewById(R.id.tv_hotelorder_order);
			tv_hotelorder_time = (TextView) v.findViewById(R.id.tv_hotelorder_time);
		}
	}
}
