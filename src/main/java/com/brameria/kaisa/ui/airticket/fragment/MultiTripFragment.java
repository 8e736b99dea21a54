/*
 * Two-leg flight search form built on RoundTripFragment: the base class keeps the first leg's
 * cities and date, and this class adds a second leg's cities and date with its own views. initView
 * wires the extra views before the base setup, then fills the second leg from the activity's
 * cities and start date. Taps on the second leg and on the first date open pickers with their own
 * request codes, and the query button, handled by the base class, sends the second leg through
 * putTripExtras.
 */
package com.brameria.kaisa.ui.airticket.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.ui.airticket.activity.FlightQueryActivity;
import com.brameria.kaisa.ui.calendar.activity.CalendarActivity;
import com.brameria.kaisa.ui.city.activity.CityPickerActivity;
import com.brameria.kaisa.ui.city.model.City;
import com.brameria.kaisa.ui.manager.UIManager;

/**
 * 多程查询：第一程与往返的去程相同，另有第二程的城市和日期
 */
public class MultiTripFragment extends RoundTripFragment {

    /**
     * Second-leg views; the setters below use them without null checks, so they must be called
     * only after initView.
     */
    private TextView tvTime2, tvOrgCity2, tvDetCity2;
    private City orgCity2, detCity2;
    private String time2;

    @Override
    public int setContentLayout(Bundle saveInstanceState) {
        return R.layout.fragment_multi_trip;
    }

    @Override
    public void initView(View view) {
        tvTime2 = (TextView) view.findViewById(R.id.tv_time2_multi_trip);
        tvOrgCity2 = (TextView) view.findViewById(R.id.tv_orgCity2_multi_trip);
        tvDetCity2 = (TextView) view.findViewById(R.id.tv_detCity2_multi_trip);
        tvTime2.setOnClickListener(this);
        tvOrgCity2.setOnClickListener(this);
        tvDetCity2.setOnClickListener(this);
        // Runs after the extra views are wired; it fills the first leg and the travel tabs, and
        // the cast below needs the host to be a FlightQueryActivity.
        super.initView(view);
        // 默认第二程从第一程的到达城市返回出发城市，日期为第一程后一天
        FlightQueryActivity activity = (FlightQueryActivity) getActivity();
        setOrgCity2(activity.detCity);
        setDetCity2(activity.orgCity);
        setTime2(DateUtil.getCalendar(DateUtil.getAfterDay(DateUtil.setCalendar(activity.startDate), 1)));
    }

    public void setTime2(String time2) {
        this.time2 = time2;
        tvTime2.setText(DateUtil.formatTime(getActivity(), time2));
    }

    /**
     * Leg one is the base class's origin and destination; these setters only forward to the base
     * ones.
     */
    public void setOrgCity1(City orgCity) {
        setOrgCity(orgCity);
    }

    public void setDetCity1(City detCity) {
        setDetCity(detCity);
    }

    public void setOrgCity2(City orgCity2) {
        this.orgCity2 = orgCity2;
        tvOrgCity2.setText(orgCity2.getDictname());
    }

    public void setDetCity2(City detCity2) {
        this.detCity2 = detCity2;
        tvDetCity2.setText(detCity2.getDictname());
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("args_type_city", "airTicket");
        switch (view.getId()) {
            case R.id.tv_orgCity2_multi_trip:
                UIManager.turnToActForresult(getActivity(), CityPickerActivity.class, FlightQueryActivity.CODE_CHOOSE_ORGCITY_MULTI_TRIP, bundle);
                break;
            case R.id.tv_detCity2_multi_trip:
                UIManager.turnToActForresult(getActivity(), CityPickerActivity.class, FlightQueryActivity.CODE_CHOOSE_DETCITY_MULTI_TRIP, bundle);
                break;
            // Overrides the base round-trip behaviour: the first date opens a single-date calendar
            // with the one-way request code and no return flag.
            case R.id.tv_startTime_airTicket_booking:
                UIManager.turnToActForresult(getActivity(), CalendarActivity.class, FlightQueryActivity.CODE_CHOOSE_DATE_ONE_WAY, new Bundle());
                break;
            case R.id.tv_time2_multi_trip:
                UIManager.turnToActForresult(getActivity(), CalendarActivity.class, FlightQueryActivity.CODE_CHOOSE_DATE_MULTI_TRIP, new Bundle());
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * The second leg's cities and date, and trip type 3.
     */
    @Override
    protected void putTripExtras(Bundle bundle) {
        // Does not call the base version, so args_return_date carries the second leg's date
        // instead of a return date.
        bundle.putSerializable("args_orgcity2", orgCity2);
        bundle.putSerializable("args_detcity2", detCity2);
        bundle.putString("args_return_date", time2);
        bundle.putInt("args_trip_type", 3);
    }
}
