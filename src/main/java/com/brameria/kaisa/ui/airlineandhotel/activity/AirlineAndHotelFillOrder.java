/*
 * Activity for the airline-and-hotel order form; it only sets its content layout, while view
 * setup, clicks and network changes are left empty.
 */
package com.brameria.kaisa.ui.airlineandhotel.activity;

import android.view.View;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;

public class AirlineAndHotelFillOrder extends BaseActivity {

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_airline_and_hotel_fill_order);
	}

	@Override
	public void initView() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onNetChanged(boolean preStat, boolean currStat) {
		
	}

}
