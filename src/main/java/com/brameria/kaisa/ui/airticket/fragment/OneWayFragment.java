/*
 * Provides the one-way flight search form inside FlightQueryActivity. The initial cities and
 * departure date are read from that activity through a cast, so the fragment only works when
 * hosted there. City and date pickers open other screens with request codes 105, 106 and 101. The
 * public setters put the chosen values back into both the field and its label. The travel-type
 * tabs write the static FlightQueryActivity.travelType, and the query button passes that value,
 * the cities and the date to FlightListActivity.
 */
package com.brameria.kaisa.ui.airticket.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseFragment;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.ui.airticket.activity.FlightListActivity;
import com.brameria.kaisa.ui.airticket.activity.FlightQueryActivity;
import com.brameria.kaisa.ui.calendar.activity.CalendarActivity;
import com.brameria.kaisa.ui.city.activity.CityPickerActivity;
import com.brameria.kaisa.ui.city.model.City;
import com.brameria.kaisa.ui.manager.UIManager;

public class OneWayFragment extends BaseFragment implements View.OnClickListener {

	private TextView tvStartTime, tvReturnTime, tvOrgCity, tvDetCity;
	private TabLayout tabLayout;
	private ImageView imgExchange;

	private City orgCity, detCity;
	private String timeOneWay, timeRoundTrip;

	@Override
	public int setContentLayout(Bundle saveInstanceState) {
		return R.layout.fragment_one_way;
	}

	@Override
	public void initView(View view) {

		// Views must be bound first, because initTicketTime and the city labels below write to
		// them.
		bindViews(view);

		initTicketTime();

		orgCity = ((FlightQueryActivity) getActivity()).orgCity;
		detCity = ((FlightQueryActivity) getActivity()).detCity;
		// The host's orgCity and detCity must be non-null, or getDictname throws here.
		tvOrgCity.setText(orgCity.getDictname());
		tvDetCity.setText(detCity.getDictname());
	}

	@Override
	protected void lazyLoad() {
	}

	private void bindViews(View view) {
		tvStartTime = (TextView) view
				.findViewById(R.id.tv_startTime_airTicket_booking);
		tvReturnTime = (TextView) view
				.findViewById(R.id.tv_returnTime_airTicket_booking);
		tvOrgCity = (TextView) view.findViewById(R.id.tv_orgCity_airTicket_booking);
		tvDetCity = (TextView) view.findViewById(R.id.tv_detCity_airTicket_booking);
		tabLayout = (TabLayout) view.findViewById(R.id.tl_oneWay_roundTrip);
		imgExchange = (ImageView) view.findViewById(R.id.img_change_airTicket_booking);

		view.findViewById(R.id.tv_immediately_query_airbook).setOnClickListener(this);
		
		tvStartTime.setOnClickListener(this);
		tvReturnTime.setOnClickListener(this);
		// The layout is shared with the round trip; a one-way search has no return date.
		tvReturnTime.setVisibility(View.GONE);
		tvOrgCity.setOnClickListener(this);
		tvDetCity.setOnClickListener(this);
		imgExchange.setOnClickListener(this);

		// Tabs are added in a posted runnable, so they do not exist until the view has been laid
		// out. A setTravelType call made before then finds no tabs and does nothing.
		tabLayout.post(new Runnable() {
			@Override
			public void run() {
				// The first tab is selected when added, before the listener is attached, so this
				// initial selection does not write travelType.
				tabLayout.addTab(tabLayout.newTab().setText("因公出行"), true);
				tabLayout.addTab(tabLayout.newTab().setText("因私出行"));

				tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
					@Override
					public void onTabSelected(TabLayout.Tab tab) {
						FlightQueryActivity.travelType = tab.getPosition();
					}

					@Override
					public void onTabUnselected(TabLayout.Tab tab) {
					}

					@Override
					public void onTabReselected(TabLayout.Tab tab) {
					}
				});
			}
		});
	}

	/**
	 * Selects the tab whose index equals travelType; an out-of-range value selects nothing. A
	 * successful select fires onTabSelected, which writes the value back to
	 * FlightQueryActivity.travelType.
	 */
	public void setTravelType(int travelType) {
		if (tabLayout != null) {
			for (int i = 0; i < tabLayout.getTabCount(); i++) {
				if (i == travelType && tabLayout.getTabAt(i) != null) {
					tabLayout.getTabAt(i).select();
				}
			}
		}
	}

	@Override
	public void onNetChanged(boolean isOnline, boolean isInitiative) {
	}

	@Override
	public void onClick(View view) {
		Bundle bundle;
		switch (view.getId()) {
		case R.id.tv_orgCity_airTicket_booking:
			
			bundle = new Bundle();
			bundle.putString("args_type_city", "airTicket");
			UIManager.turnToActForresult(getActivity(), CityPickerActivity.class, 105, bundle);
			
			break;
		case R.id.img_change_airTicket_booking:
			
			exchangeCity();
			
			break;
		case R.id.tv_detCity_airTicket_booking:

			bundle = new Bundle();
			bundle.putString("args_type_city", "airTicket");
			UIManager.turnToActForresult(getActivity(), CityPickerActivity.class, 106, bundle);
			
			break;
		case R.id.tv_startTime_airTicket_booking:
			
			UIManager.turnToActForresult(getActivity(), CalendarActivity.class, 101, new Bundle());
			
			break;

		case R.id.tv_immediately_query_airbook:

			bundle = new Bundle();
			bundle.putInt("args_travel_type", FlightQueryActivity.travelType);
			bundle.putSerializable("args_orgcity", orgCity);
			bundle.putSerializable("args_detcity", detCity);
			bundle.putString("args_date", timeOneWay);
			// Trip type 1 marks a one-way search for FlightListActivity; timeOneWay is the last
			// date set by initTicketTime or setTimeOneWay.
			bundle.putInt("args_trip_type", 1);
			UIManager.turnToAct(getActivity(), FlightListActivity.class, bundle);
			break;
		default:
			break;
		}
	}
	
	private void exchangeCity() {
		// The temporary copy is needed because setOrgCity overwrites orgCity before detCity is
		// assigned; both labels are refreshed by the setters.
		City tempCity = orgCity;
		setOrgCity(detCity);
		setDetCity(tempCity);
	}
	
	private void initTicketTime() {
		timeOneWay = ((FlightQueryActivity) getActivity()).startDate;
		tvStartTime.setText(DateUtil.formatTime(getActivity(), timeOneWay));
	}

	/**
	 * tvStartTime must already be bound by initView, or this throws a NullPointerException; the
	 * same holds for the two city setters.
	 */
	public void setTimeOneWay(String timeOneWay) {
		this.timeOneWay = timeOneWay;
		tvStartTime.setText(DateUtil.formatTime(getActivity(), this.timeOneWay));
	}
	
	public void setOrgCity(City orgCity) {
		this.orgCity = orgCity;
		tvOrgCity.setText(this.orgCity.getDictname());
	}
	
	public void setDetCity(City detCity) {
		this.detCity = detCity;
		tvDetCity.setText(this.detCity.getDictname());
	}

}
