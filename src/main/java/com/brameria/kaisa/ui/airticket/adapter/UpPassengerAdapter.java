/*
 * Shows each passenger of the air ticket order as an editable row with name, ID number, phone,
 * email, passenger type, mileage number, project number and cost bearer. The cost bearer is filled
 * from the department name. A delete icon asks FillAirTicketOrderActivity to remove the passenger
 * at that row's position.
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
 * 多人搭乘飞机adapter
 * 
 *
 */
public class UpPassengerAdapter extends MyBaseAdapter<PassengerBean>{

	public UpPassengerAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call without using convertView, so only the non-empty
		// bean fields below are written into it.
		View view=View.inflate(mContext, R.layout.item_lv_com_passenger_order, null);
		ClearEditText nameEt=(ClearEditText) view.findViewById(R.id.et_com_passenger_name);
		ClearEditText idEt=(ClearEditText) view.findViewById(R.id.et_com_passenger_idnum);
		ClearEditText telEt=(ClearEditText) view.findViewById(R.id.et_com_passenger_tel);
		ClearEditText emailEt=(ClearEditText) view.findViewById(R.id.et_com_passenger_email);
		ClearEditText typeEt=(ClearEditText) view.findViewById(R.id.et_com_passenger_type);
		ClearEditText milNumEt=(ClearEditText) view.findViewById(R.id.et_com_passenger_mileage_num);
		ClearEditText proNumEt=(ClearEditText) view.findViewById(R.id.et_com_passenger_project_num);
		ClearEditText costEt=(ClearEditText) view.findViewById(R.id.et_com_passenger_cost_by);
		ImageView imgDel=(ImageView) view.findViewById(R.id.img_del_passenger);
		// The bean is read once per bind; this adapter does not write text typed into the fields
		// back to it.
		PassengerBean itemBean=getItem(position);
		
		if (!StringUtil.isNullOrEmpty(itemBean.getName())) {
			nameEt.setText(itemBean.getName());
		}
		if (!StringUtil.isNullOrEmpty(itemBean.getIdnumber())) {
			idEt.setText(itemBean.getIdnumber());
		}
		if (!StringUtil.isNullOrEmpty(itemBean.getMobilephone())) {
			telEt.setText(itemBean.getMobilephone());
		}
		if (!StringUtil.isNullOrEmpty(itemBean.getEmail())) {
			emailEt.setText(itemBean.getEmail());
		}
		// Mileage, project number and department name follow the same rule and are skipped when
		// null or empty.
		if (!StringUtil.isNullOrEmpty(itemBean.getMileage())) {
			milNumEt.setText(itemBean.getMileage());
		}
		if (!StringUtil.isNullOrEmpty(itemBean.getProjectno())) {
			proNumEt.setText(itemBean.getProjectno());
		}
		if (!StringUtil.isNullOrEmpty(itemBean.getDeptname())) {
			costEt.setText(itemBean.getDeptname());
		}
		// Passenger type codes map to labels: "1" adult, "2" child, "3" baby; any other code
		// leaves the type field as inflated.
		if (!StringUtil.isNullOrEmpty(itemBean.getPassengerType())) {
			if ("1".equals(itemBean.getPassengerType())) {
				typeEt.setText(mContext.getString(R.string.adult));
			}
			if ("2".equals(itemBean.getPassengerType())) {
				typeEt.setText(mContext.getString(R.string.children));
			}
			if ("3".equals(itemBean.getPassengerType())) {
				typeEt.setText(mContext.getString(R.string.baby));
			}
		}
		
		// position is captured as final so the click removes the row it was bound with; mContext
		// must be a FillAirTicketOrderActivity.
		imgDel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((FillAirTicketOrderActivity)mContext).delUpPassenger(position);
			}
		});
		return view;
	}

}
