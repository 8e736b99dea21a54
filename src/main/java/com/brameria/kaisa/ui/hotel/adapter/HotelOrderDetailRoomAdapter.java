/*
 * Lists the per-day charges of one ordered room, one row per HotelOrderDetailRoomInfo in a list
 * held by reference. Each row has three texts: a label chosen from the entry's type code, the
 * entry's date and its price. HotelODRAdapter creates one per room row and sets it on that row's
 * nested list.
 */
package com.brameria.kaisa.ui.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.ui.hotel.bean.HotelOrderDetailRoomInfo;

import java.util.List;

public class HotelOrderDetailRoomAdapter extends BaseAdapter {
	private Context context;
	private List<HotelOrderDetailRoomInfo> list;

	public HotelOrderDetailRoomAdapter(Context context,
									   List<HotelOrderDetailRoomInfo> everyDayPriceInfo) {
		this.context = context;
		this.list = everyDayPriceInfo;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, and the three text views are looked up once and kept in
			// the tag for recycled rows.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_hotelorderdetail_roomlist, null);
			holder.tv_orderdetail_content1 = (TextView) convertView
					.findViewById(R.id.tv_orderdetail_content1);
			holder.tv_orderdetail_content2 = (TextView) convertView
					.findViewById(R.id.tv_orderdetail_content2);
			holder.tv_orderdetail_content3 = (TextView) convertView
					.findViewById(R.id.tv_orderdetail_content3);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HotelOrderDetailRoomInfo hotelOrderDetailRoomInfo = list.get(position);
		// A null entry sets no text.
		if (hotelOrderDetailRoomInfo!=null) {
			String type = hotelOrderDetailRoomInfo.type;
			// Switching on a String compares with equals, so a null type throws
			// NullPointerException, and a code outside "0" to "6" matches no case and sets no
			// text.
			switch (type) {
				// The codes map to labels: "0" extra bed, "1" broadband, "2" breakfast, "3" tax,
				// "4" child breakfast, "5" extra bed with breakfast, "6" room charge.
				case "0":
					holder.tv_orderdetail_content1.setText("加床");
					holder.tv_orderdetail_content2.setText(hotelOrderDetailRoomInfo.date);
					// The price is shown with a ¥ prefix, so price "320" becomes "¥320".
					holder.tv_orderdetail_content3.setText("¥"+hotelOrderDetailRoomInfo.price);
					break;
				case "1":
					holder.tv_orderdetail_content1.setText("加宽带");
					holder.tv_orderdetail_content2.setText(hotelOrderDetailRoomInfo.date);
					holder.tv_orderdetail_content3.setText("¥"+ hotelOrderDetailRoomInfo.price);
					break;
				case "2":
					holder.tv_orderdetail_content1.setText("加早餐");
					holder.tv_orderdetail_content2.setText(hotelOrderDetailRoomInfo.date);
					holder.tv_orderdetail_content3.setText("¥"+hotelOrderDetailRoomInfo.price);
					break;
				case "3":
					holder.tv_orderdetail_content1.setText("税费");
					holder.tv_orderdetail_content2.setText(hotelOrderDetailRoomInfo.date);
					// Unlike every other case, tax shows the price string as given, with no ¥
					// prefix added.
					holder.tv_orderdetail_content3.setText(hotelOrderDetailRoomInfo.price);
					break;
				case "4":
					holder.tv_orderdetail_content1.setText("儿童早餐");
					holder.tv_orderdetail_content2.setText(hotelOrderDetailRoomInfo.date);
					holder.tv_orderdetail_content3.setText("¥"+hotelOrderDetailRoomInfo.price);
					break;
				case "5":
					holder.tv_orderdetail_content1.setText("加床（含早）");
					holder.tv_orderdetail_content2.setText(hotelOrderDetailRoomInfo.date);
					holder.tv_orderdetail_content3.setText("¥"+hotelOrderDetailRoomInfo.price);
					break;
				case "6":
					holder.tv_orderdetail_content1.setText("房费");
					holder.tv_orderdetail_content2.setText(hotelOrderDetailRoomInfo.date);
					holder.tv_orderdetail_content3.setText("¥"+hotelOrderDetailRoomInfo.price);
					break;
			}
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_orderdetail_content1;
		TextView tv_orderdetail_content2;
		TextView tv_orderdetail_content3;
	}

}
