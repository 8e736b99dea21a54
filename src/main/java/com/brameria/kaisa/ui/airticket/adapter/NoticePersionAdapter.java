/*
 * Shows each order notice person as an editable row of name, phone and email. A delete icon asks
 * FillAirTicketOrderActivity to remove the entry at that row's position.
 */
package com.brameria.kaisa.ui.airticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.ClearEditText;
import com.brameria.kaisa.ui.airticket.activity.FillAirTicketOrderActivity;
import com.brameria.kaisa.ui.mine.bean.PassengerBean;

/**
 * 订单通知人列表adapter
 * 
 *
 */
public class NoticePersionAdapter extends MyBaseAdapter<PassengerBean> {

	public NoticePersionAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not used, so each row starts with
		// the layout's empty fields.
		View view=View.inflate(mContext, R.layout.item_lv_notice_order, null);
		ClearEditText nameEt=(ClearEditText) view.findViewById(R.id.et_name_notice);
		ClearEditText telEt=(ClearEditText) view.findViewById(R.id.et_tel_notice);
		ClearEditText emailEt=(ClearEditText) view.findViewById(R.id.et_email_notice);
		ImageView imgDel=(ImageView) view.findViewById(R.id.img_del_notice);
		
		PassengerBean itemBean=getItem(position);
		
		// Fields are filled only for non-empty values; null or empty ones keep the layout default.
		if (!StringUtil.isNullOrEmpty(itemBean.getName())) {
			nameEt.setText(itemBean.getName());
		}
		if (!StringUtil.isNullOrEmpty(itemBean.getMobilephone())) {
			telEt.setText(itemBean.getMobilephone());
		}
		if (!StringUtil.isNullOrEmpty(itemBean.getEmail())) {
			emailEt.setText(itemBean.getEmail());
		}
		
		// mContext must be a FillAirTicketOrderActivity; the position captured here is the index
		// handed to delNoticePersion.
		imgDel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((FillAirTicketOrderActivity)mContext).delNoticePersion(position);
			}
		});
		return view;
	}

}
