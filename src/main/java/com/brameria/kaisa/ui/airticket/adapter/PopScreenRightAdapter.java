/*
 * Draws the option rows of the flight filter popup, each with a check icon. The host activity owns
 * the state. When the static ChangeFlightActivity.isComeFromChange is set, mContext is read as a
 * ChangeFlightActivity; otherwise it is read as a FlightListActivity. Its screenTag picks the
 * option group (0 airline, 1 departure time, 2 cabin) and the matching list of check flags, which
 * is indexed by row position.
 */
package com.brameria.kaisa.ui.airticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.ui.airlineandhotel.activity.ChangeFlightActivity;
import com.brameria.kaisa.ui.airticket.activity.FlightListActivity;

import java.util.List;

/**
 * 筛选popwindow右边listView适配器
 * 
 */
public class PopScreenRightAdapter extends MyBaseAdapter<String> {
	/**
	 * Holds the airline logo, label and check icon of a recycled row.
	 */
	class ViewHolder {
		ImageView imgAirCompany, imgCheck;
		TextView tv;
	}

	public PopScreenRightAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		List<Boolean> check = null;
		// Rows are inflated only when no convertView is given; otherwise the holder comes from the
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_departrue_time, null);
			holder = new ViewHolder();
			holder.imgAirCompany = (ImageView) convertView.findViewById(R.id.img_airCompany_departure_time);
			holder.tv = (TextView) convertView.findViewById(R.id.tv_time_item_departure_time);
			holder.imgCheck = (ImageView) convertView.findViewById(R.id.img_check_item_departure_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The static flag, not the context type, decides the cast, so it must match the activity
		// that created this adapter.
		if (ChangeFlightActivity.isComeFromChange) {
			switch (((ChangeFlightActivity) mContext).screenTag) {
			case 0:
				check = ((ChangeFlightActivity) mContext).check_airCompany;
				// Airline items are split on "-": the first part is the code and the second is the
				// label. For example, "AB-Name" shows "Name" with the mipmap named ks_ab, while
				// the "不限" item hides the logo.
				String[] item = getItem(position).split("-");
				if ("不限".equals(item[0])) {
					holder.imgAirCompany.setVisibility(View.GONE);
				} else {
					// The drawable is looked up by name at runtime, so every airline code needs a
					// matching ks_ mipmap resource.
					int resId = mContext.getResources().getIdentifier("ks_" + item[0].toLowerCase(), "mipmap", mContext.getPackageName());
					holder.imgAirCompany.setImageDrawable(mContext.getResources().getDrawable(resId));
					holder.imgAirCompany.setVisibility(View.VISIBLE);
				}
				holder.tv.setText(item[1]);
				break;
			case 1:
				holder.imgAirCompany.setVisibility(View.GONE);
				check = ((ChangeFlightActivity) mContext).check_flyTime;
				holder.tv.setText(getItem(position));
				break;
			case 2:
				holder.imgAirCompany.setVisibility(View.GONE);
				check = ((ChangeFlightActivity) mContext).check_cangWei;
				holder.tv.setText(getItem(position));
				break;
			default:
				break;
			}
			// The current group's check list must have an entry for every row position; true shows
			// the checked icon.
			if (check.get(position)) {
				holder.imgCheck.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_checked));
			} else {
				holder.imgCheck.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_unchecked));
			}
		} else {
			// Same mapping as above, with the state read from FlightListActivity.
			switch (((FlightListActivity) mContext).screenTag) {
			case 0:
				check = ((FlightListActivity) mContext).check_airCompany;
				String[] item = getItem(position).split("-");
				if ("不限".equals(item[0])) {
					holder.imgAirCompany.setVisibility(View.GONE);
				} else {
					int resId = mContext.getResources().getIdentifier("ks_" + item[0].toLowerCase(), "mipmap", mContext.getPackageName());
					holder.imgAirCompany.setImageDrawable(mContext.getResources().getDrawable(resId));
					holder.imgAirCompany.setVisibility(View.VISIBLE);
				}
				holder.tv.setText(item[1]);
				break;
			case 1:
				holder.imgAirCompany.setVisibility(View.GONE);
				check = ((FlightListActivity) mContext).check_flyTime;
				holder.tv.setText(getItem(position));
				break;
			case 2:
				holder.imgAirCompany.setVisibility(View.GONE);
				check = ((FlightListActivity) mContext).check_cangWei;
				holder.tv.setText(getItem(position));
				break;
			default:
				break;
			}
			if (check.get(position)) {
				holder.imgCheck.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_checked));
			} else {
				holder.imgCheck.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_unchecked));
			}
		}
		return convertView;
	}

}
