/*
 * Collects a hotel search and hands it to HotelListActivity. City and dates come back from picker
 * screens through onActivityResult, which updates cityName, countryType, dateStart and dateEnd.
 * The query button reads those fields, together with the keyword, star spinner and travel-type
 * radio buttons, into one Bundle. The form starts with Beijing as a domestic city and a one-night
 * stay from today.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.calendar.activity.CalendarActivity;
import com.brameria.kaisa.ui.hotel.bean.HotelCityInfo;
import com.brameria.kaisa.ui.manager.UIManager;

import java.util.Date;

/**
 * 酒店查询：城市、入住离店日期、关键字、星级、因公/因私，查询打开酒店列表
 */
public class HotelBookingActivity extends BaseActivity {

    /**
     * Request codes that let onActivityResult tell a city pick from a date pick.
     */
    private static final int CODE_CHOOSE_CITY = 201;
    private static final int CODE_CHOOSE_DATE = 202;

    private TextView tvCity, tvCheckin, tvCheckout;
    private EditText etKeyword;
    private Spinner spStar;
    private RadioGroup rgTravelType;

    private String cityName = "北京";
    /**
     * "1" matches the type DomesticFragment returns, because the default city is domestic; the
     * city picker replaces it with "1" or "2".
     */
    private String countryType = "1";
    /**
     * Raw date strings sent with the query; the check-in and check-out labels show formatted
     * versions of the same values.
     */
    private String dateStart, dateEnd;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_hotel_booking);
    }

    @Override
    public void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_hotel_booking);
        titleBar.setTitle(getString(R.string.hotel_booking));
        titleBar.setBack(true);
        tvCity = (TextView) findViewById(R.id.tv_city_hotel_booking);
        tvCheckin = (TextView) findViewById(R.id.tv_checkin_hotel_booking);
        tvCheckout = (TextView) findViewById(R.id.tv_checkout_hotel_booking);
        etKeyword = (EditText) findViewById(R.id.et_keyword_hotel_booking);
        spStar = (Spinner) findViewById(R.id.sp_star_hotel_booking);
        rgTravelType = (RadioGroup) findViewById(R.id.rg_travel_type_hotel_booking);
        tvCity.setOnClickListener(this);
        tvCheckin.setOnClickListener(this);
        tvCheckout.setOnClickListener(this);
        findViewById(R.id.btn_query_hotel_booking).setOnClickListener(this);
        // 默认今天入住，明天离店
        setDates(DateUtil.getCurrentDate(), DateUtil.getDate(DateUtil.addDate(new Date(), 1)));
        tvCity.setText(cityName);
    }

    /**
     * Sets the stored dates and both labels together, so what is shown always matches what the
     * query sends.
     */
    private void setDates(String start, String end) {
        dateStart = start;
        dateEnd = end;
        tvCheckin.setText("入住 " + DateUtil.formatTime(this, start));
        tvCheckout.setText("离店 " + DateUtil.formatTime(this, end));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city_hotel_booking:
                UIManager.turnToActForresult(this, HotelCityPickerActivity.class, CODE_CHOOSE_CITY);
                break;
            case R.id.tv_checkin_hotel_booking:
            case R.id.tv_checkout_hotel_booking:
                // Both date labels open the same calendar, and its single result sets check-in and
                // check-out at once.
                Bundle bundle = new Bundle();
                bundle.putBoolean("args_isretrun", true);
                bundle.putString("hoteldate", "hoteldate");
                UIManager.turnToActForresult(this, CalendarActivity.class, CODE_CHOOSE_DATE, bundle);
                break;
            case R.id.btn_query_hotel_booking:
                Bundle args = new Bundle();
                args.putString("city", cityName);
                args.putString("countryType", countryType);
                // Trimmed and possibly empty; an empty keyword is still sent and the query still
                // runs.
                args.putString("keyword", etKeyword.getText().toString().trim());
                args.putString("dateStart", dateStart);
                args.putString("dateEnd", dateEnd);
                // 价格不限，星级为下拉框的位置（0 不限）
                args.putString("star", "0/" + spStar.getSelectedItemPosition());
                // 0 因公, 1 因私: the codes the reservation, the order detail and the pay picker read
                args.putString("travelType", rgTravelType.getCheckedRadioButtonId() == R.id.rb_private_hotel_booking ? "1" : "0");
                // Coordinates are sent empty, so the list query carries no location from this
                // screen.
                args.putString("lon", "");
                args.putString("lat", "");
                // Organization id of the logged-in user, taken from the application's user info.
                args.putString("orgid", softApplication.getUserInfo().getOrgId());
                UIManager.turnToAct(this, HotelListActivity.class, args);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the current city and dates as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == CODE_CHOOSE_CITY) {
            HotelCityInfo city = (HotelCityInfo) data.getSerializableExtra("hotel_city");
            cityName = city.getCityname();
            // Comes from the tab the city was picked on: "1" for domestic, "2" for international.
            countryType = data.getStringExtra("countryType");
            tvCity.setText(cityName);
        } else if (requestCode == CODE_CHOOSE_DATE) {
            // The calendar returns both dates as one comma-joined string with the start first, so
            // index 0 is check-in and index 1 is check-out.
            String[] dates = data.getStringExtra("date_round_trip").split(",");
            // A stay needs at least one night, as on the hotel details page.
            if (dates[0].equals(dates[1])) {
                showToast("入店和离店日期不能是同一天");
                // Returns before setDates, so after a same-day pick the previous dates stay on
                // screen and in the query.
                return;
            }
            setDates(dates[0], dates[1]);
        }
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isNetAvailable) {

    }
}
