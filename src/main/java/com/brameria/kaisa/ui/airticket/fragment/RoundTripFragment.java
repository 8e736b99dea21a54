/*
 * Round-trip flight search form: it shows origin, destination, outbound and return dates and a
 * business or private travel tab, starting from the host FlightQueryActivity's cities and start
 * date. City and date taps open picker activities for a result, with request codes from
 * FlightQueryActivity. The query button packs the common search values, calls putTripExtras for
 * the trip-specific ones and opens FlightListActivity. The travel type lives in a static field of
 * FlightQueryActivity, shared by every form that reads it.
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

/**
 * 往返查询：与单程相同，另有返程日期；去程和返程日期在日历里一次选出
 */
public class RoundTripFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvStartTime, tvReturnTime, tvOrgCity, tvDetCity;
    private TabLayout tabLayout;

    private City orgCity, detCity;
    /**
     * Outbound and return dates as strings, handed to DateUtil.formatTime only for display and
     * sent unchanged to the flight list.
     */
    private String timeOneWay, timeReturn;

    @Override
    public int setContentLayout(Bundle saveInstanceState) {
        // Every view looked up in initView except the return date must exist in the layout
        // returned here, subclasses included, or initView fails with a NullPointerException.
        return R.layout.fragment_one_way;
    }

    @Override
    public void initView(View view) {
        tvStartTime = (TextView) view.findViewById(R.id.tv_startTime_airTicket_booking);
        tvReturnTime = (TextView) view.findViewById(R.id.tv_returnTime_airTicket_booking);
        tvOrgCity = (TextView) view.findViewById(R.id.tv_orgCity_airTicket_booking);
        tvDetCity = (TextView) view.findViewById(R.id.tv_detCity_airTicket_booking);
        tabLayout = (TabLayout) view.findViewById(R.id.tl_oneWay_roundTrip);
        ImageView imgExchange = (ImageView) view.findViewById(R.id.img_change_airTicket_booking);
        view.findViewById(R.id.tv_immediately_query_airbook).setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        if (tvReturnTime != null) {
            tvReturnTime.setOnClickListener(this);
        }
        tvOrgCity.setOnClickListener(this);
        tvDetCity.setOnClickListener(this);
        imgExchange.setOnClickListener(this);
        // The second argument selects the tab when it is added, so the tab matching the static
        // travel type starts selected; positions follow the add order, 0 for business and 1 for
        // private.
        tabLayout.addTab(tabLayout.newTab().setText("因公出行"), FlightQueryActivity.travelType == 0);
        tabLayout.addTab(tabLayout.newTab().setText("因私出行"), FlightQueryActivity.travelType == 1);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Writes the tab position straight back to the shared static field, which the
                // query button later sends as args_travel_type.
                FlightQueryActivity.travelType = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The cast needs the host to be a FlightQueryActivity; its orgCity, detCity and startDate
        // give the form's first values.
        FlightQueryActivity activity = (FlightQueryActivity) getActivity();
        setOrgCity(activity.orgCity);
        setDetCity(activity.detCity);
        setTimeOneWay(activity.startDate);
        // 默认返程为去程后一天
        setReturnTime(DateUtil.getCalendar(DateUtil.getAfterDay(DateUtil.setCalendar(activity.startDate), 1)));
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onNetChanged(boolean isOnline, boolean isInitiative) {
    }

    /**
     * The extras of this kind of trip for the flight list: the return date and trip type 2.
     */
    protected void putTripExtras(Bundle bundle) {
        bundle.putString("args_return_date", timeReturn);
        bundle.putInt("args_trip_type", 2);
    }

    public void setTravelType(int travelType) {
        // Does nothing before initView or for a position with no tab; selecting a different tab
        // fires the listener above, which also updates the static travel type.
        if (tabLayout != null && tabLayout.getTabAt(travelType) != null) {
            tabLayout.getTabAt(travelType).select();
        }
    }

    public void setTimeOneWay(String timeOneWay) {
        this.timeOneWay = timeOneWay;
        // Setters store the value even before the views exist, but initView later overwrites each
        // one from the activity, so values set earlier are lost.
        if (tvStartTime != null) {
            tvStartTime.setText(DateUtil.formatTime(getActivity(), timeOneWay));
        }
    }

    public void setReturnTime(String returnTime) {
        this.timeReturn = returnTime;
        if (tvReturnTime != null) {
            tvReturnTime.setText(DateUtil.formatTime(getActivity(), returnTime));
        }
    }

    public void setOrgCity(City orgCity) {
        this.orgCity = orgCity;
        if (tvOrgCity != null) {
            // A null city throws here once the view exists, because getDictname is called on it.
            tvOrgCity.setText(orgCity.getDictname());
        }
    }

    public void setDetCity(City detCity) {
        this.detCity = detCity;
        if (tvDetCity != null) {
            tvDetCity.setText(detCity.getDictname());
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_orgCity_airTicket_booking:
                bundle = new Bundle();
                bundle.putString("args_type_city", "airTicket");
                UIManager.turnToActForresult(getActivity(), CityPickerActivity.class, FlightQueryActivity.CODE_CHOOSE_ORGCITY, bundle);
                break;
            case R.id.tv_detCity_airTicket_booking:
                bundle = new Bundle();
                bundle.putString("args_type_city", "airTicket");
                UIManager.turnToActForresult(getActivity(), CityPickerActivity.class, FlightQueryActivity.CODE_CHOOSE_DETCITY, bundle);
                break;
            case R.id.img_change_airTicket_booking:
                // Swaps origin and destination through a temporary so neither is lost; both views
                // update through the setters.
                City tempCity = orgCity;
                setOrgCity(detCity);
                setDetCity(tempCity);
                break;
            case R.id.tv_startTime_airTicket_booking:
            case R.id.tv_returnTime_airTicket_booking:
                bundle = new Bundle();
                bundle.putBoolean("args_isretrun", true);
                UIManager.turnToActForresult(getActivity(), CalendarActivity.class, FlightQueryActivity.CODE_CHOOSE_DATE_ROUND_TRIP, bundle);
                break;
            case R.id.tv_immediately_query_airbook:
                bundle = new Bundle();
                bundle.putInt("args_travel_type", FlightQueryActivity.travelType);
                bundle.putSerializable("args_orgcity", orgCity);
                bundle.putSerializable("args_detcity", detCity);
                bundle.putString("args_date", timeOneWay);
                // Called after the common keys so a subclass can add or replace trip-specific
                // ones; the base puts trip type 2, the multi-trip form 3.
                putTripExtras(bundle);
                UIManager.turnToAct(getActivity(), FlightListActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
