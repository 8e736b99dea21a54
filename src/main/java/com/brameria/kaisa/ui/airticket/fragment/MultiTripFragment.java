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
 * 多程查询：第一程与单程相同，另有第二程的城市和日期
 */
public class MultiTripFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvStartTime, tvTime2, tvOrgCity, tvDetCity, tvOrgCity2, tvDetCity2;
    private TabLayout tabLayout;

    private City orgCity, detCity, orgCity2, detCity2;
    private String timeOneWay, time2;

    @Override
    public int setContentLayout(Bundle saveInstanceState) {
        return R.layout.fragment_multi_trip;
    }

    @Override
    public void initView(View view) {
        tvStartTime = (TextView) view.findViewById(R.id.tv_startTime_airTicket_booking);
        tvTime2 = (TextView) view.findViewById(R.id.tv_time2_multi_trip);
        tvOrgCity2 = (TextView) view.findViewById(R.id.tv_orgCity2_multi_trip);
        tvDetCity2 = (TextView) view.findViewById(R.id.tv_detCity2_multi_trip);
        tvOrgCity = (TextView) view.findViewById(R.id.tv_orgCity_airTicket_booking);
        tvDetCity = (TextView) view.findViewById(R.id.tv_detCity_airTicket_booking);
        tabLayout = (TabLayout) view.findViewById(R.id.tl_oneWay_roundTrip);
        ImageView imgExchange = (ImageView) view.findViewById(R.id.img_change_airTicket_booking);
        view.findViewById(R.id.tv_immediately_query_airbook).setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvTime2.setOnClickListener(this);
        tvOrgCity2.setOnClickListener(this);
        tvDetCity2.setOnClickListener(this);
        tvOrgCity.setOnClickListener(this);
        tvDetCity.setOnClickListener(this);
        imgExchange.setOnClickListener(this);
        tabLayout.addTab(tabLayout.newTab().setText("因公出行"), FlightQueryActivity.travelType == 0);
        tabLayout.addTab(tabLayout.newTab().setText("因私出行"), FlightQueryActivity.travelType == 1);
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

        FlightQueryActivity activity = (FlightQueryActivity) getActivity();
        setOrgCity1(activity.orgCity);
        setDetCity1(activity.detCity);
        setTimeOneWay(activity.startDate);
        // 默认第二程从第一程的到达城市返回出发城市，日期为第一程后一天
        setOrgCity2(activity.detCity);
        setDetCity2(activity.orgCity);
        setTime2(DateUtil.getCalendar(DateUtil.getAfterDay(DateUtil.setCalendar(activity.startDate), 1)));
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onNetChanged(boolean isOnline, boolean isInitiative) {
    }

    public void setTravelType(int travelType) {
        if (tabLayout != null && tabLayout.getTabAt(travelType) != null) {
            tabLayout.getTabAt(travelType).select();
        }
    }

    public void setTimeOneWay(String timeOneWay) {
        this.timeOneWay = timeOneWay;
        if (tvStartTime != null) {
            tvStartTime.setText(DateUtil.formatTime(getActivity(), timeOneWay));
        }
    }

    public void setTime2(String time2) {
        this.time2 = time2;
        if (tvTime2 != null) {
            tvTime2.setText(DateUtil.formatTime(getActivity(), time2));
        }
    }

    public void setOrgCity2(City orgCity2) {
        this.orgCity2 = orgCity2;
        if (tvOrgCity2 != null) {
            tvOrgCity2.setText(orgCity2.getDictname());
        }
    }

    public void setDetCity2(City detCity2) {
        this.detCity2 = detCity2;
        if (tvDetCity2 != null) {
            tvDetCity2.setText(detCity2.getDictname());
        }
    }

    public void setOrgCity1(City orgCity) {
        this.orgCity = orgCity;
        if (tvOrgCity != null) {
            tvOrgCity.setText(orgCity.getDictname());
        }
    }

    public void setDetCity1(City detCity) {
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
                City tempCity = orgCity;
                setOrgCity1(detCity);
                setDetCity1(tempCity);
                break;
            case R.id.tv_orgCity2_multi_trip:
                bundle = new Bundle();
                bundle.putString("args_type_city", "airTicket");
                UIManager.turnToActForresult(getActivity(), CityPickerActivity.class, FlightQueryActivity.CODE_CHOOSE_ORGCITY_MULTI_TRIP, bundle);
                break;
            case R.id.tv_detCity2_multi_trip:
                bundle = new Bundle();
                bundle.putString("args_type_city", "airTicket");
                UIManager.turnToActForresult(getActivity(), CityPickerActivity.class, FlightQueryActivity.CODE_CHOOSE_DETCITY_MULTI_TRIP, bundle);
                break;
            case R.id.tv_startTime_airTicket_booking:
                UIManager.turnToActForresult(getActivity(), CalendarActivity.class, FlightQueryActivity.CODE_CHOOSE_DATE_ONE_WAY, new Bundle());
                break;
            case R.id.tv_time2_multi_trip:
                UIManager.turnToActForresult(getActivity(), CalendarActivity.class, FlightQueryActivity.CODE_CHOOSE_DATE_MULTI_TRIP, new Bundle());
                break;
            case R.id.tv_immediately_query_airbook:
                bundle = new Bundle();
                bundle.putInt("args_travel_type", FlightQueryActivity.travelType);
                bundle.putSerializable("args_orgcity", orgCity);
                bundle.putSerializable("args_detcity", detCity);
                bundle.putString("args_date", timeOneWay);
                bundle.putSerializable("args_orgcity2", orgCity2);
                bundle.putSerializable("args_detcity2", detCity2);
                bundle.putString("args_return_date", time2);
                bundle.putInt("args_trip_type", 3);
                UIManager.turnToAct(getActivity(), FlightListActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
