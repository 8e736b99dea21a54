/*
 * Builds one fee row per OrderTicketDetail, showing ticket price, tax, fuel fee and insurance.
 * Each fee is followed by the passenger count given to the constructor. Rows are reused through a
 * ViewHolder kept in the row tag, and ButterKnife fills its fields from the @BindView ids.
 */
package com.brameria.kaisa.ui.airticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.ui.airticket.bean.OrderTicketDetail;

/**
 * 机票费用详情
 */
public class CostInfoAdapter extends MyBaseAdapter<OrderTicketDetail> {
	
	/**
	 * Passenger count appended to every fee; it is set once in the constructor and shared by all
	 * rows.
	 */
	private int ticketNumGo;
	
	public CostInfoAdapter(Context context, int ticketNumGo) {
		super(context);
		this.ticketNumGo = ticketNumGo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_lv_costinfo_order, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		OrderTicketDetail itemBean = getItem(position);
		// The count is only shown, not multiplied: a ticket price of 800 with ticketNumGo 2 reads
		// "¥800x2人".
		holder.tvAirPrice.setText("¥"+itemBean.getTicketPrice()+"x"+ticketNumGo+"人");  //票价
		holder.tvTaxfee.setText("¥"+itemBean.getTaxPrice()+"x"+ticketNumGo+"人"); //机建
		holder.tvFuelfee.setText("¥"+itemBean.getFueltax()+"x"+ticketNumGo+"人"); //燃油费
		holder.tvInsurance.setText("¥"+itemBean.getAssurancePrice()+"x"+ticketNumGo+"人");
		
		return convertView;
	}

	class ViewHolder {
		@BindView(R.id.tv_airPrice_tivket_orderInfo)
    	TextView tvAirPrice;
		@BindView(R.id.tv_taxfee_tivket_orderInfo)
    	TextView tvTaxfee;
		@BindView(R.id.tv_fuelfee_tivket_orderInfo)
    	TextView tvFuelfee;
		@BindView(R.id.tv_insurance_tivket_orderInfo)
    	TextView tvInsurance;
		
		public ViewHolder(View itemView) {
			ButterKnife.bind(this, itemView);
		}
	}
}
