/*
 * Shows the people entered on the hotel reservation screen, one recycled row each with name, phone
 * and email. Each row has a delete icon that asks the hosting HotelReserveActivity to remove the
 * person at that row's position. The adapter only works when its context is a
 * HotelReserveActivity.
 */
package com.brameria.kaisa.ui.hotel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.ui.hotel.activity.HotelReserveActivity;
import com.brameria.kaisa.ui.hotel.bean.CheckManBean;

public class HotelReserveVertifyAdapter extends MyBaseAdapter<CheckManBean> {

	public HotelReserveVertifyAdapter(Context context) {
		super(context);
	}

	/**
	 * Caches the row's child views so findViewById runs once per inflated row, not on every bind.
	 */
	class ViewHolder{
		TextView name;
		TextView tel;
		TextView email;
		ImageView imgDel;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.item_lv_hotelreserve_vertified, null);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name_notice);
			holder.tel = (TextView) convertView.findViewById(R.id.tv_tel_notice);
			holder.email = (TextView) convertView.findViewById(R.id.tv_email_notice);
			holder.imgDel = (ImageView) convertView.findViewById(R.id.img_del_notice);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		CheckManBean checkManBean = getItem(position);
		// Null or empty fields are set to "" explicitly, because a recycled row would otherwise
		// keep the text of the person it showed before.
		if (!StringUtil.isNullOrEmpty(checkManBean.userName)) {
			holder.name.setText(checkManBean.userName);
		} else {
			holder.name.setText("");
		}
		if (!StringUtil.isNullOrEmpty(checkManBean.tel)) {
			holder.tel.setText(checkManBean.tel);
		} else {
			holder.tel.setText("");
		}
		if (!StringUtil.isNullOrEmpty(checkManBean.email)) {
			holder.email.setText(checkManBean.email);
		} else {
			holder.email.setText("");
		}
		// The listener is replaced on every bind so the captured position always matches the item
		// now shown in this row.
		holder.imgDel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((HotelReserveActivity)mContext).delVertifyPersion(position);
			}
		});
		return convertView;
	}

}
