/*
 * Builds the flight rows of an order list from AirTicket items. Each row shows the airline logo
 * and name, a month/day date, departure and arrival times and airports, plane model, meals, cabin,
 * a fee breakdown and the summed total. Rows are reused through a ViewHolder kept in the row tag
 * and filled by ButterKnife. Each bind also gives the endorse text a fresh click listener that
 * starts EndorseTicketActivity with that row's cabin, airline code and the start of its departure
 * string.
 */
package com.brameria.kaisa.ui.airticket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obreno.entity.AirTicket;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.util.ImageUtil;
import com.brameria.kaisa.ui.airticket.activity.EndorseTicketActivity;

/**
 * 机票列表
 */
public class FlightOrderAdapter extends MyBaseAdapter<AirTicket> {

	public FlightOrderAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_lv_air_ticket_order, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final AirTicket itemBean = (AirTicket) getItem(position);
		int drawable = ImageUtil.getLocDrawable(mContext, itemBean.getAirCompany());
		if (drawable != 0) {
			holder.imgAirCompany.setImageDrawable(mContext.getResources().getDrawable(drawable));
		}
		holder.tvAirCompany.setText(itemBean.getAirCompanyStr()+" "+itemBean.getAirline());
		// Characters 5–6 and 8–9 of the start date string are read as month and day and parsed as
		// integers, which drops leading zeros, so a month of "03" shows as 3.
		holder.tvDateTivcketInfo.setText(Integer.parseInt(itemBean.getStartdateStr().substring(5,7))+"月"+Integer.parseInt(itemBean.getStartdateStr().substring(8,10))+"日");
		
		String dateAirfullStart = itemBean.getStartdateStr();
		String dateAirfullArr = itemBean.getArrvidateStr();
		// The last five characters are taken as the time, so a string ending in "08:30" shows
		// "08:30". The string needs at least five characters.
		holder.tvStartTime.setText(dateAirfullStart.substring(dateAirfullStart.length()-5, dateAirfullStart.length()));
		holder.tvArriveTime.setText(dateAirfullArr.substring(dateAirfullArr.length()-5,dateAirfullArr.length()));
		holder.tvOrgCity.setText(itemBean.getOrgcityStr().substring(0,2)+itemBean.getOrgterm());
		holder.tvDetCity.setText(itemBean.getDetcityStr().substring(0, 2)+itemBean.getDetterm());
		holder.tvAirModel.setText(itemBean.getPlaneName());
		// Only the exact value "N" means no meals; any other value, null included, shows meals
		// available.
		if ("N".equals(itemBean.getFood())) {
			holder.tvFood.setText("无餐饮");
		}else {
			holder.tvFood.setText("有餐饮");
		}
		holder.tvType.setText(itemBean.getCangweiDesc());
		holder.tvCost.setText("票价¥"+itemBean.getPrice()+" 民航基金¥"+itemBean.getTaxfee()+" 燃油费¥"+itemBean.getFueltax());
		// The three amounts are added as doubles, so price 500, tax 50 and fuel 0 show as
		// "¥550.0".
		holder.tvPrice.setText("¥"+(itemBean.getPrice().doubleValue()+itemBean.getTaxfee().doubleValue()+itemBean.getFueltax().doubleValue()));
		
		// A new listener is set on every bind, replacing the one left on a reused row, so the
		// click always uses this position's itemBean.
		holder.tvEndorse.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), EndorseTicketActivity.class);
				intent.putExtra("CANGWEI", itemBean.getCangwei());
				intent.putExtra("AIRCOMPANY", itemBean.getAirCompany()); //航司
				// Passes the first ten characters of the start date string, the same span from
				// which the month and day above are read.
				intent.putExtra("STARTDATE", itemBean.getStartdateStr().substring(0, 10));
				getContext().startActivity(intent);
			}
		});
		
		return convertView;
	}

	class ViewHolder {
		@BindView(R.id.img_airCompany_fillOrder_airTicket)
    	ImageView imgAirCompany;    // 图标
    	@BindView(R.id.tv_airCompany_fillOrder_airTicket)
    	TextView tvAirCompany;    // 航司信息
		@BindView(R.id.tv_date_tivcketInfo)
		TextView tvDateTivcketInfo; // 日期
    	@BindView(R.id.tv_startTime_fillOrder_airTicket)
    	TextView tvStartTime;   // 出发时间
    	@BindView(R.id.tv_orgCity_fillOrder_airTicket)
    	TextView tvOrgCity;   	// 出发机场的信息
    	@BindView(R.id.tv_arriveTime_fillOrder_airTicket)
    	TextView tvArriveTime;  // 到达时间
    	@BindView(R.id.tv_detCity_fillOrder_airTicket)
    	TextView tvDetCity;     // 到达机场的信息
    	@BindView(R.id.tv_airModel_fillOrder_airTicket)
    	TextView tvAirModel;    // 机型
    	@BindView(R.id.tv_food_fillOrder_airTicket)
    	TextView tvFood;       // 餐饮
    	@BindView(R.id.tv_type_fillOrder_airTicket)
    	TextView tvType;       // 仓位类型
    	@BindView(R.id.tv_price_fillOrder_airTicket)
    	TextView tvPrice;      // 机票总价
    	@BindView(R.id.tv_cost_fillOrder_airTicket)
    	TextView tvCost;   		// 机票费用
    	@BindView(R.id.tv_endorse_fillOrder_airTicket)
    	TextView tvEndorse;    // 机票签转

		public ViewHolder(View itemView) {
			ButterKnife.bind(this, itemView);
		}

	}

}
