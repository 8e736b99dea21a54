/*
 * Binds the fare products of one flight to list rows that show price, cabin description, discount
 * and seats left. It routes the booking tap using the search extras passed in at construction. A
 * round-trip outbound pick returns to FlightListActivity with trip count 2 so the return leg can
 * be chosen, then closes the products screen. A return-leg pick, or a one-way pick, opens
 * FillAirTicketOrderActivity with the chosen tickets and lowest prices.
 */
package com.brameria.kaisa.ui.airticket.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obreno.entity.AirTicket;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.ui.airticket.activity.FillAirTicketOrderActivity;
import com.brameria.kaisa.ui.airticket.activity.FlightListActivity;
import com.brameria.kaisa.ui.airticket.activity.FlightProductsActivity;
import com.brameria.kaisa.ui.city.model.City;
import com.brameria.kaisa.ui.manager.UIManager;

/**
 * 产品列表
 * 
 *
 */
public class FlightProductAdapter extends MyBaseAdapter<AirTicket>{
	
	/**
	 * Search extras from the products screen; each booking tap reads trip type, trip count, travel
	 * type, cities, date and lowest price from this bundle.
	 */
	private Bundle queryExtras;
	
	public FlightProductAdapter(Context context,Bundle queryExtras) {
		super(context);
		this.queryExtras = queryExtras;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are recycled: a new row is inflated, and its holder stored as the tag, only when no
		// convertView is given.
		if (convertView == null) {
			convertView = View.inflate(mContext,
					R.layout.item_lv_air_ticket_product, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final AirTicket itemBean = getItem(position);
		
		holder.tvPrice.setText("¥" + itemBean.getPrice());
		// Only the text before the first "!" of the cabin description is shown.
		holder.tvType.setText(itemBean.getCangweiDesc().split("!")[0]);
		
		//计算折扣
		if (itemBean.getDiscountrate().equals("100")) {
			holder.tvDiscount.setText("全价");
		} else {
			// A rate other than "100" gets a dot inserted after its first character, so "85" is
			// shown as "8.5折".
			StringBuffer sb = new StringBuffer(itemBean.getDiscountrate())
					.insert(1,".");
			holder.tvDiscount.setText(sb+ "折");
		}
		holder.tvCount.setText(itemBean.getSeatsLeft() + "张");
		
		holder.tvBook.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// Defaults apply when keys are absent: travel type 0, trip type 1 (one way) and
				// trip count 1 (first leg).
				String minPrice = queryExtras.getString("args_min_price");//低价
				int travelType = queryExtras.getInt("args_travel_type", 0);
				int tripType = queryExtras.getInt("args_trip_type", 1);
				int tripCount = queryExtras.getInt("args_trip_count", 1);
				/***************第一段往返程机票处理*******************/
				if (tripType!= 1 && tripCount == 1) {
				    /*************往返程第一段选择机票列表***************/
					City orgCity = (City) queryExtras.getSerializable("args_orgcity");
					City detCity = (City) queryExtras.getSerializable("args_detcity");
					String queryTicketDate = queryExtras.getString("args_date");//列表查票日期
					bundle.putInt("args_travel_type", travelType);//旅行类型
					bundle.putSerializable("args_orgcity", orgCity);
					bundle.putSerializable("args_detcity", detCity);
					bundle.putString("args_date", queryTicketDate);
					
					// Trip count 2 tells the reopened list that the return leg is now being
					// chosen, with this ticket and its lowest price carried along as the outbound
					// choice.
					bundle.putInt("args_trip_count", 2);
					bundle.putInt("args_trip_type", tripType);
					bundle.putString("args_min_price_go", minPrice);
					bundle.putSerializable("args_obj_airticket", itemBean);
					
					// The products screen is finished right after the list opens, which requires
					// mContext to be a FlightProductsActivity.
					UIManager.turnToAct(mContext, FlightListActivity.class, bundle);
					((FlightProductsActivity)mContext).finish();
				}else if (tripType != 1 && tripCount == 2) {
					/***************往返程回程的机票产品列表***********************/
					bundle.putSerializable("args_obj_airticket", queryExtras.getSerializable("args_airticket_go"));
					// The outbound ticket is read from args_airticket_go in the extras, and this
					// item is stored as the return ticket.
					bundle.putSerializable("args_airticket_re", itemBean);
					// The outbound lowest price saved on the first pick is passed as
					// args_min_price; this screen's own lowest price becomes the return-leg price
					// only when it is non-empty.
					bundle.putString("args_min_price", queryExtras.getString("args_min_price_go"));
					bundle.putInt("args_trip_type", tripType);//go trip type
					if (!StringUtil.isNullOrEmpty(minPrice)) {
						bundle.putString("args_min_price_re", minPrice);
					}
					bundle.putInt("args_travel_type", travelType);//旅行类型
					UIManager.turnToAct(mContext, FillAirTicketOrderActivity.class, bundle);
				}else{//单程机票处理
					bundle.putSerializable("args_obj_airticket", itemBean);
					// This branch also catches every trip type 1 search, and any round-trip search
					// whose trip count is neither 1 nor 2; trip type is forced to 1 either way.
					bundle.putInt("args_trip_type", 1);//single trip type
					
					if (!StringUtil.isNullOrEmpty(minPrice)) {
						bundle.putString("args_min_price", minPrice);
					}
					bundle.putInt("args_travel_type", travelType);//旅行类型
					UIManager.turnToAct(mContext, FillAirTicketOrderActivity.class, bundle);
				}
			}
		});
		return convertView;
	}

	/**
	 * Caches the five text views of a row so recycled rows skip findViewById.
	 */
	class ViewHolder {
		private TextView tvPrice, tvCount,tvType,tvBook,tvDiscount;
		
		public ViewHolder(View view) {
			tvPrice = (TextView) view.findViewById(R.id.tv_price_tacket_product);
			tvCount = (TextView) view.findViewById(R.id.tv_ticket_count_product);
			tvType = (TextView) view.findViewById(R.id.tv_type_airticket_product);
			tvBook = (TextView) view.findViewById(R.id.tv_book_product);
			tvDiscount=(TextView) view.findViewById(R.id.tv_discount_product);
			
		}
	}
}
