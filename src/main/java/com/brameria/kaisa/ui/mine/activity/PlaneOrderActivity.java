/*
 * Review menu with rows for flight, hotel and combined orders, all routed to this activity's
 * onClick. The flight row opens PlaneOrderLookActivity1 and the hotel row opens
 * HotelVerifyActivity. The combined row has no case in the switch, so tapping it does nothing.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.manager.UIManager;

/**
 * 飞机订单activity
 */
public class PlaneOrderActivity extends BaseActivity {

	private TitleBar tb_airline_hotel;
	private TextView plane_tv;
	private RelativeLayout plane_order_rl, hotel_order_rl, planandhotel_order_rl;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_planeorder);
	}

	@Override
	public void initView() {
		// findviewById must run before setOnClick and the title bar calls, because they use the
		// fields it assigns.
		findviewById();
		setOnClick();
		tb_airline_hotel.setTitle("审核");
		tb_airline_hotel.setBack(true);
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.plane_order_rl:
			UIManager.turnToAct(this, PlaneOrderLookActivity1.class);
			break;
		case R.id.hotel_order_rl:
			UIManager.turnToAct(PlaneOrderActivity.this, HotelVerifyActivity.class);
			break;
		default:
			break;
		}
	}

	public void findviewById() {
		tb_airline_hotel = (TitleBar) findViewById(R.id.tb_airline_hotel);
		plane_tv = (TextView) findViewById(R.id.plane_tv);
		plane_order_rl = (RelativeLayout) findViewById(R.id.plane_order_rl);
		hotel_order_rl = (RelativeLayout) findViewById(R.id.hotel_order_rl);
		planandhotel_order_rl = (RelativeLayout) findViewById(R.id.planandhotel_order_rl);
	}

	public void setOnClick() {
		// The activity itself is the listener, so every row goes through the switch in onClick,
		// keyed by view id.
		plane_order_rl.setOnClickListener(this);
		hotel_order_rl.setOnClickListener(this);
		planandhotel_order_rl.setOnClickListener(this);
	}
}
