/*
 * Shows one flight's header and lists the cabins stored locally for it. The header covers the
 * airline logo and name, date, times, cities with terminals, plane name and model, and meals.
 * getArgs takes the AirTicket and the whole extras bundle from the Intent. initView fills the
 * header from the ticket's strings, loads that flight's cabins through FlightDbUtils by flight
 * number and date, and passes the bundle on to the adapter. Tapping a cabin opens
 * AirlineDetailsActivity with that cabin's class, airline and date. When the Intent lacks the
 * ticket, only the title bar is set up.
 */
package com.brameria.kaisa.ui.airticket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obreno.entity.AirTicket;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.util.ImageUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.airticket.adapter.FlightProductAdapter;
import com.brameria.kaisa.ui.airticket.db.FlightDbUtils;
import com.brameria.kaisa.widget.NoSlidingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 详细机票信息
 */
public class FlightProductsActivity extends BaseActivity {

    private TitleBar titleBar;
    private ImageView imgAirCompany;
    private TextView tvAirCompany;
    private TextView tvDate;
    private TextView tvStartTime;
    private TextView tvOrgCity;
    private TextView tvArriveTime;
    private TextView tvDetCity;
    private TextView tvFood;
    private TextView tvAirModel;
    private TextView tvAirlineName;
    private NoSlidingListView listView;
    /**
     * Set only when the Intent carries "args_obj_airticket"; every view below the title bar
     * depends on it.
     */
    private AirTicket airlineTicket;
    public String tripType;
    private List<AirTicket> airTickets = new ArrayList<AirTicket>();
    private String title;
    /**
     * The launching Intent's full extras bundle, handed unchanged to FlightProductAdapter.
     */
    private Bundle queryExtras;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_flight_product);
    }

    @Override
    public void initView() {
        getArgs();
        bindViews();
        titleBar.setBack(true);
        titleBar.setTitle("选择舱位");
        if (airlineTicket != null) {
// 设置航空公司logo
            int locDrawable = ImageUtil.getLocDrawable(this,
                    airlineTicket.getAirCompany());
            // A result of 0 is treated as no logo, which leaves the layout's image in place.
            if (locDrawable != 0) {
                imgAirCompany.setImageDrawable(getResources().getDrawable(
                        locDrawable));
            }

            tvAirCompany.setText(airlineTicket.getAirCompanyStr() + " "
                    + airlineTicket.getAirline());
            String startdate = airlineTicket.getStartdateStr();
            // For a start string shaped like YYYY-MM-DD hh:mm, characters 5 to 9 give "MM-DD", and
            // the last five characters used below give "hh:mm".
            tvDate.setText(startdate.substring(5, 10));
            String startdateStr = airlineTicket.getStartdateStr();
            String arrvidateStr = airlineTicket.getArrvidateStr();
            tvStartTime.setText(startdateStr.substring(startdateStr.length() - 5,
                    startdateStr.length()));
            tvArriveTime.setText(arrvidateStr.substring(arrvidateStr.length() - 5,
                    arrvidateStr.length()));
            // Only the first two characters of each city name are kept, followed by the terminal.
            tvOrgCity.setText(airlineTicket.getOrgcityStr().substring(0, 2)
                    + airlineTicket.getOrgterm());
            tvDetCity.setText(airlineTicket.getDetcityStr().substring(0, 2)
                    + airlineTicket.getDetterm());
            // Plane names longer than five characters are cut to their first five.
            if (airlineTicket.getPlaneName().length() > 5) {
                tvAirlineName.setText(airlineTicket.getPlaneName().substring(0, 5));
            } else {
                tvAirlineName.setText(airlineTicket.getPlaneName());
            }
            // The exact value 不详 is shown alone; any other version gets 型机 appended.
            if ("不详".equals(airlineTicket.getPlaneVersion())) {
                tvAirModel.setText("不详");
            } else {
                tvAirModel.setText(airlineTicket.getPlaneVersion() + "型机");
            }
            // Only "N" gives the no-meal text, and any other value, null included, gives the meal
            // text.
            if ("N".equals(airlineTicket.getFood())) {
                tvFood.setText("无餐饮");
            } else {
                tvFood.setText("有餐饮");
            }
            //添加舱位信息

            final FlightDbUtils dbUtils = new FlightDbUtils(this);
            // The lookup uses the flight number plus the first ten characters of the start string,
            // which is the YYYY-MM-DD part in the shape above. A null result leaves the cabin list
            // empty.
            List<AirTicket> list = dbUtils.queryByFlightNO(airlineTicket.getAirline(), airlineTicket.getStartdateStr().substring(0, 10));
            if (list != null) {
                airTickets.addAll(list);
            }
            // airTickets is filled before the adapter receives it, so the first draw already has
            // every cabin.
            FlightProductAdapter productAdapter = new FlightProductAdapter(this, queryExtras);
            productAdapter.setItemList(airTickets);
            listView.setAdapter(productAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The row's item comes from the list's adapter, so it is one of the cabins
                    // loaded above, not the header ticket.
                    AirTicket itemBean = (AirTicket) parent.getItemAtPosition(position);
                    // 选择退票等说明
                    Intent intent = new Intent(getApplicationContext(), AirlineDetailsActivity.class);
                    intent.putExtra("CANGWEI", itemBean.getCangwei());
                    intent.putExtra("AIRCOMPANY", itemBean.getAirCompany());
                    // Uses the same ten-character date as the lookup; the three keys are the ones
                    // AirlineDetailsActivity reads.
                    intent.putExtra("STARTDATE", itemBean.getStartdateStr().substring(0, 10));
                    startActivity(intent);

                }
            });

        }
    }

    private void bindViews() {
        titleBar = (TitleBar) findViewById(R.id.tb_air_ticket_info);
        imgAirCompany = (ImageView) findViewById(R.id.img_airCompany_tivcketInfo);
        tvAirCompany = (TextView) findViewById(R.id.tv_airCompany_tivcketInfo);
        tvDate = (TextView) findViewById(R.id.tv_date_tivcketInfo);
        tvAirModel = (TextView) findViewById(R.id.tv_airModel_tivcketInfo);
        tvStartTime = (TextView) findViewById(R.id.tv_startTime_tivcketInfo);
        tvOrgCity = (TextView) findViewById(R.id.tv_orgCity_tivcketInfo);
        tvArriveTime = (TextView) findViewById(R.id.tv_arriveTime_tivcketInfo);
        tvDetCity = (TextView) findViewById(R.id.tv_detCity_tivcketInfo);
        tvFood = (TextView) findViewById(R.id.tv_food_tivcketInfo);
        listView = (NoSlidingListView) findViewById(R.id.lv_product_air_ticket);
        tvAirlineName = (TextView) findViewById(R.id.tv_planeName_tivcketInfo);
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isPreNetConnect) {
    }

    @Override
    public void onClick(View v) {
    }

    public void getArgs() {
        // title and queryExtras are read only when the ticket extra is present, so all three are
        // null together otherwise.
        if (getIntent() != null && getIntent().hasExtra("args_obj_airticket")) {
            title = getIntent().getStringExtra("args_flight_title");
            queryExtras = getIntent().getExtras();
            airlineTicket = (AirTicket) getIntent().getSerializableExtra(
                    "args_obj_airticket");
        }
    }

}
