/*
 * Shows the fare rules for one cabin class. setContentLayout reads the cabin, airline and
 * departure date from the Intent, and initView sends them in an endorse-ticket request. The
 * EndorseTicketInfo reply is split across two text views, so initView depends on those fields
 * having been filled first.
 */
package com.brameria.kaisa.ui.airticket.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.airticket.bean.EndorseTicketInfo;

/**
 * @desc 机票详情
 */
public class AirlineDetailsActivity extends BaseActivity {
	/**
	 * tv_details gets the rule text before the first 签转条件 heading; tv_details1 gets that heading
	 * and everything after it.
	 */
	private TextView tv_details,tv_details1;

	private TitleBar tab_detail;
	private String cangWei;
	private String airCompany;
	private String startDate;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_airline_details);
		Intent intent = getIntent();
		// These keys match the extras set by FlightProductsActivity's cabin click, which passes
		// STARTDATE as the first ten characters of the departure string.
		cangWei = intent.getStringExtra("CANGWEI");
		airCompany = intent.getStringExtra("AIRCOMPANY");
		startDate = intent.getStringExtra("STARTDATE");
	}

	@Override
	public void initView() {
		tv_details = (TextView) findViewById(R.id.tv_airline_details);
        tab_detail = (TitleBar) findViewById(R.id.tb_airline_detail);
		tv_details1 = (TextView) findViewById(R.id.tv_ariline_details1);
        tab_detail.setTitle("机票说明");
        tab_detail.setBack(true);
		final Request request = RequestMaker.getInstance().endorseTicket(cangWei,airCompany,startDate);
		getNetWorkDate(request, new SubBaseParser<EndorseTicketInfo>(
						EndorseTicketInfo.class),new OnCompleteListener<EndorseTicketInfo>(this) {

					@Override
					public void onSuccessed(EndorseTicketInfo result,String resultString) {

						String[] strRule = result.getStrRule().split("签转条件", 2);
						tv_details.setText(strRule[0]);
						// Without the heading the array has one element, and tv_details1 keeps its
						// layout text.
						if (strRule.length > 1) {
							tv_details1.setText("签转条件"+strRule[1]);
						}
					}

				});


	}

	@Override
	public void onNetChanged(boolean isNetConnect,boolean isPreNetConnect) {

	}

	@Override
	public void onClick(View v) {

	}



}
