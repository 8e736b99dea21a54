/*
 * Shows the flight list for one leg of a trip: it reads the route, date and trip data from the
 * launching intent, requests flights for that date, and renders them in a pull-to-refresh list. A
 * successful response is filtered into airTicketList, builds the distinct company and cangwei
 * option lists, sets the lowest price, and writes the full result into the FlightDbUtils cache.
 * After that, sorting, the filter popup and a failed request all rebuild the list by querying that
 * cache through getScreenResult. The check_* lists are shared between the popup, which edits them,
 * and getScreenResult, which turns them into query filters. Tapping a flight forwards the trip
 * context to FlightProductsActivity.
 */
package com.brameria.kaisa.ui.airticket.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obreno.entity.AirTicket;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.framework.util.DensityUtil;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.PreventFastClickUtils;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.airlineandhotel.activity.ChangeFlightActivity;
import com.brameria.kaisa.ui.airticket.adapter.FlightAdapter;
import com.brameria.kaisa.ui.airticket.adapter.PopScreenLeftAdapter;
import com.brameria.kaisa.ui.airticket.adapter.PopScreenRightAdapter;
import com.brameria.kaisa.ui.airticket.bean.DispplayTripInfo;
import com.brameria.kaisa.ui.airticket.db.FlightDbUtils;
import com.brameria.kaisa.ui.city.model.City;
import com.brameria.kaisa.ui.manager.UIManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 航班列表
 * @Title: FlightListActivity
 */
public class FlightListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Static flags reset in initView and by the popup's clear button; the right-list click handler
     * sets each one true only while that category has a specific option checked and its
     * "unlimited" entry unchecked.
     */
    public static boolean isHangKong = false;
    public static boolean isQiFei = false;
    public static boolean isCangWei = false;

    /**
     * 段位序号
     */
    private int tripCount;
    /**
     * 往返类型
     */
    private int tripType;

    /**
     * Index of the category selected in the popup's left list (0, 1 or 2). It is kept between
     * popup openings, so the popup reopens on the last category used.
     */
    public int screenTag = 0;
    private TitleBar titleBar;
    private XRecyclerView recyclerView;

    private TextView tvDate, tvBeforeOneDay, tvAffterOneDay, imgScreen,
            imgTimeOrder, imgPriceOrder, tvMinPrice;

    /**
     * Sort directions for the next tap on the time or price button. Each tap reads its flag, flips
     * it, and resets the other button's flag.
     */
    private boolean isTimeOrderByAsc, isPriceOrderByAsc;

    /**
     * 开始地点
     */
    private City orgCity;

    /**
     * 到达地点
     */
    private City detCity;

    /**
     * 第二程开始地点
     */
    private City orgCity2;

    /**
     * 第二程到达地点
     */
    private City detCity2;

    /**
     * 出发日期
     */
    private String queryTicketDate;

    /**
     * 返回日期
     */
    private String queryReturnDate;

    /**
     * 去程航班信息
     */
    private AirTicket airTicketGo;

    /**
     * 去程价格
     */
    private String minPriceGo;
    /**
     * 机票数据库缓存帮助类
     */
    private FlightDbUtils airTicketDbUtils;

    /**
     * 机票实体类集合
     */
    private List<AirTicket> airTicketList = new ArrayList<AirTicket>();

    /**
     * 航空公司
     */
    private List<String> airCompanyList = new ArrayList<String>();
    /**
     * Distinct getCangweiDesc values in first-seen order. Right-list position i maps to index i -
     * 1 here, because position 0 is the "unlimited" row.
     */
    private ArrayList<String> cangweiList = new ArrayList<>();
    /**
     * 机票列表适配器
     */
    private FlightAdapter airTicketAdapter;

    /**
     * 行程类型
     */
    private int travelType;

    /**
     * Checkbox state for the popup's right lists, with index 0 as "unlimited". These lists are
     * emptied after each successful load and re-seeded lazily by getPopRightList; getScreenResult
     * treats a list of size 0 or 1 as no filter.
     */
    public List<Boolean> check_flyTime = new ArrayList<Boolean>();
    public List<Boolean> check_airCompany = new ArrayList<Boolean>();
    public List<Boolean> check_cangWei = new ArrayList<Boolean>();

    /**
     * 标题
     */
    private String title;

    /**
     * 底部容器
     */
    private LinearLayout ll_bottom;

    /**
     * 最低价格
     */
    private double minPrice = Double.MAX_VALUE;

    /**
     * 筛选的PopupWindow
     */
    private PopupWindow popScreen;
    /**
     * The popup's views and adapters are recreated every time initScreenPop runs, so they only
     * refer to the popup currently shown.
     */
    private ListView listViewLeft;
    private ListView listViewRight;
    private PopScreenLeftAdapter popScreenLeftAdapter;
    private PopScreenRightAdapter popScreenRightAdapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_flight_list);
    }

    @Override
    public void initView() {
        // The flags are static, so they keep their values across instances until this reset.
        isHangKong = false;
        isQiFei = false;
        isCangWei = false;
        // The DB helper must exist before getArgs, which may clear the cache and whose request
        // callbacks write to it.
        airTicketDbUtils = new FlightDbUtils(this);
        // 设置时间排序 首次点击先从晚到早
        isTimeOrderByAsc = false;
        // 设置价格排序 首次点击先从低到高
        isPriceOrderByAsc = true;

        // Views are bound before getArgs because getArgs updates tvBeforeOneDay and starts the
        // request that disables both day buttons. The title below needs orgCity and detCity, which
        // getArgs fills in.
        bindViews();
        getArgs();
        title = orgCity.getDictname() + "→" + detCity.getDictname();

        // tripType 2 with leg 1 or 2 gets an outbound or return prefix, and tripType 3 gets a
        // first-leg or second-leg prefix. Any other combination shows the bare route.
        if (tripType == 2 && tripCount == 1) {
            titleBar.setTitle("去: " + title);
        } else if (tripType == 2 && tripCount == 2) {
            titleBar.setTitle("返: " + title);
        } else if (tripType == 3 && tripCount == 1) {
            titleBar.setTitle("第一程: " + title);
        } else if (tripType == 3 && tripCount == 2) {
            titleBar.setTitle("第二程: " + title);
        } else {
            titleBar.setTitle(title);
        }
        tvDate.setText(queryTicketDate);
        titleBar.setBack(true);
        ChangeFlightActivity.isComeFromChange = false;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.dp5)
                .build());
        // The adapter is handed the same airTicketList instance that every later refresh clears
        // and refills.
        airTicketAdapter = new FlightAdapter(this);
        airTicketAdapter.setItemList(airTicketList);
        recyclerView.setAdapter(airTicketAdapter);

        // Only pull-to-refresh is enabled; paging is turned off, so onLoadMore is never needed.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);

        airTicketAdapter.setOnItemClickListener(new FlightAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, AirTicket data) {
                // The extra arguments depend on the leg, so FlightProductsActivity can tell
                // whether another leg must still be chosen.
                Bundle args = new Bundle();
                // 往返 进入第一程
                if (tripType == 2 && tripCount == 1) {
                    // For the first leg of a round trip, the next search runs in the reverse
                    // direction on the return date.
                    args.putSerializable("args_orgcity", detCity);
                    args.putSerializable("args_detcity", orgCity);
                    args.putString("args_date", queryReturnDate);
                } else if (tripType != 1 && tripCount == 2) {
                    args.putSerializable("args_airticket_go", airTicketGo);
                    args.putSerializable("args_orgcity", orgCity);
                    args.putSerializable("args_detcity", detCity);
                    args.putString("args_min_price_go", minPriceGo);
                } else if (tripType == 3 && tripCount == 1) {
                    args.putSerializable("args_orgcity", orgCity2);
                    args.putSerializable("args_detcity", detCity2);
                    args.putString("args_date", queryReturnDate);
                }
                args.putString("args_flight_title", title);
                args.putInt("args_trip_count", tripCount);
                args.putInt("args_trip_type", tripType);
                args.putInt("args_travel_type", travelType);
                args.putSerializable("args_obj_airticket", data);
                // minPrice is a double, so a lowest fare of 650 is sent as "650.0".
                args.putString("args_min_price", minPrice + "");
                UIManager.turnToAct(FlightListActivity.this, FlightProductsActivity.class, args);
            }
        });
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        titleBar = (TitleBar) findViewById(R.id.tb_air_ticket);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom_airline_ticket);
        recyclerView = (XRecyclerView) findViewById(R.id.lv_air_ticket);
        tvDate = (TextView) findViewById(R.id.tv_date_air_list);
        tvBeforeOneDay = (TextView) findViewById(R.id.tv_beforeOneDay_air_list);
        tvAffterOneDay = (TextView) findViewById(R.id.tv_affterOneDay_air_list);
        imgScreen = (TextView) findViewById(R.id.img_screen_airticket_bottom);
        imgTimeOrder = (TextView) findViewById(R.id.img_timeOrderBy_airticket_bottom);
        imgPriceOrder = (TextView) findViewById(R.id.img_priceOrderBy_airticket_bottom);
        tvMinPrice = (TextView) findViewById(R.id.tv_minprice_air_list);
        tvBeforeOneDay.setOnClickListener(this);
        tvAffterOneDay.setOnClickListener(this);
        imgScreen.setOnClickListener(this);
        imgTimeOrder.setOnClickListener(this);
        imgPriceOrder.setOnClickListener(this);
    }

    /**
     * 获得活动传递的参数 并执行机票数据请求
     */
    private void getArgs() {
        // Nothing is loaded unless the intent carries args_travel_type. The trip type and leg
        // count default to 1 when they are absent.
        Intent intent = getIntent();
        if (getIntent() != null) {
            if (intent.hasExtra("args_travel_type")) {
                travelType = getIntent().getIntExtra("args_travel_type", 0);
                orgCity = (City) getIntent().getSerializableExtra("args_orgcity");
                detCity = (City) getIntent().getSerializableExtra("args_detcity");
                orgCity2 = (City) getIntent().getSerializableExtra("args_orgcity2");
                detCity2 = (City) getIntent().getSerializableExtra("args_detcity2");
                queryTicketDate = getIntent().getStringExtra("args_date");
                queryReturnDate = getIntent().getStringExtra("args_return_date");
                isBeforeOneDayEnable();
                tripType = getIntent().getIntExtra("args_trip_type", 1);
                tripCount = getIntent().getIntExtra("args_trip_count", 1);
                airTicketGo = (AirTicket) getIntent().getSerializableExtra("args_obj_airticket");
                minPriceGo = getIntent().getStringExtra("args_min_price_go");
                // Only the first leg starts from an empty cache; a later leg keeps the cached rows
                // until its own results are inserted.
                if (tripCount == 1) {
                    airTicketDbUtils.deleteAllAirTicket(AirTicket.class);
                }
                // The first load shows the progress dialog and sends the date in the compact form
                // built by formateDateArgs.
                getFlightListRequest(true, orgCity.getDictcode(), detCity.getDictcode(),
                        formateDateArgs(queryTicketDate), String.valueOf(tripType));
            }
        }
    }

    /**
     * 格式化日期为数据类指定的格式
     *
     * @param dateStr
     */
    private String formateDateArgs(String dateStr) {
        // Zero-pads the month and day of a dash-separated date. For example, a year part followed
        // by "3" and "12" becomes that year followed by "0312". The input must contain at least
        // three dash-separated parts.
        String[] strs_date = dateStr.split("-");
        String dateFormate = strs_date[0]
                + (strs_date[1].length() == 1 ? ("0" + strs_date[1]) : strs_date[1])
                + (strs_date[2].length() == 1 ? ("0" + strs_date[2]) : strs_date[2]);
        return dateFormate;
    }

    /**
     * 判断前一天是否可用
     */
    private void isBeforeOneDayEnable() {
        if (tvBeforeOneDay != null) {
            // The previous-day button is enabled and colored only when DateUtil.compareDate
            // returns true for the query date against today; otherwise it is grayed out and
            // disabled.
            if (DateUtil.compareDate(queryTicketDate, DateUtil.getCurrentDate())) {
                tvBeforeOneDay.setTextColor(getResources().getColor(R.color.bottom_airline_ticket_list));
                tvBeforeOneDay.setEnabled(true);
            } else {
                tvBeforeOneDay.setTextColor(getResources().getColor(R.color.color_default));
                tvBeforeOneDay.setEnabled(false);
            }
        }
    }

    /**
     * 机票列表获取
     */
    private void getFlightListRequest(boolean isShowProgress, String orgCity, String detCity,
                                      String date, String tripType) {
        if (isShowProgress) {
            showProgressDialog();
        }

        // Both day buttons stay disabled while a request is in flight, so the date cannot change
        // under it. Both callbacks re-enable them.
        tvBeforeOneDay.setEnabled(false);
        tvAffterOneDay.setEnabled(false);

        // On a later leg, the outbound ticket's airline is sent with the request; on a first leg
        // it is an empty string.
        String goAirCompany = "";
        if (airTicketGo != null) {
            goAirCompany = airTicketGo.getAirCompany();
        }

        // tripCount is sent as its string form, alongside an empty string argument.
        Request request = RequestMaker.getInstance().getFightListRequest(orgCity, detCity, date,
                tripType, "", "" + tripCount, goAirCompany);

        getNetWorkDate(request, new SubBaseParser<>(DispplayTripInfo.class),
                new OnCompleteListener<DispplayTripInfo>(this) {
                    @Override
                    public void onSuccessed(DispplayTripInfo result, String resultString) {
                        // The refresh indicator and the dialog are closed first, and the old
                        // filter checks are dropped, because the option lists are rebuilt from
                        // this response.
                        recyclerView.refreshComplete();
                        dismissProgressDialog();
                        cleanScreenStatus();
                        isBeforeOneDayEnable();
                        tvAffterOneDay.setEnabled(true);
                        // 航空公司不能相同 用于存放航空公司 判断是否相同
                        HashMap<String, String> airCompanyMap = new HashMap<String, String>();
                        HashMap<String, String> cangweiMap = new HashMap<>();
                        // The three lists are cleared in place because the adapter and the popup
                        // hold references to them.
                        airCompanyList.clear();
                        cangweiList.clear();
                        airTicketList.clear();
                        // Only tickets whose getIsLower is "1" are shown, and for today's date
                        // only those departing after the current time. The company and cangwei
                        // options are still built from every returned ticket.
                        for (int i = 0; i < result.getDispplayTripInfo().size(); i++) {
                            AirTicket airTicket = (AirTicket) result.getDispplayTripInfo().get(i);
                            // 先判断当前日期是否为当日,如果是,需要将起飞时间早于当前时间的舍弃
                            if (DateUtil.isToday(queryTicketDate)) {
                                // 起飞时间晚于现在当前时间才能买
                                if ("1".equals(airTicket.getIsLower()) && DateUtil.getMillisecondsFromString(airTicket.getStartdateStr()) > DateUtil
                                        .getCurrentMilliseconds()) {
                                    airTicketList.add(airTicket);
                                }

                            } else {
                                if ("1".equals(airTicket.getIsLower())) {
                                    airTicketList.add(airTicket);
                                }
                            }
                            // 设置时间戳
                            airTicket.setStartTimeStamp(airTicket.getStartdate().getTime());

                            // 设置去重后的航空公司集合
                            if (airCompanyMap.get(airTicket.getAirCompany()) == null) {
                                airCompanyMap.put(airTicket.getAirCompany(),
                                        airTicket.getAirCompanyStr());
                                // Entries are stored as "code-name", so getScreenResult can
                                // recover the name with split("-")[1].
                                airCompanyList.add(airTicket.getAirCompany() + "-" + airTicket.getAirCompanyStr());
                            }
                            // The description is used as its own key, so each distinct description
                            // is listed once, in arrival order.
                            if (cangweiMap.get(airTicket.getCangweiDesc()) == null) {
                                cangweiMap.put(airTicket.getCangweiDesc(), airTicket.getCangweiDesc());
                                cangweiList.add(airTicket.getCangweiDesc());
                            }
                        }
                        // 选择最低价格（每次加载重新计算）
                        minPrice = Double.MAX_VALUE;
                        // The minimum is taken over the shown tickets only. For example, prices
                        // 880, 650 and 720 give 650, which is displayed as "¥650.0".
                        for (int i = 0; i < airTicketList.size(); i++) {
                            if (airTicketList.get(i).getPrice() < minPrice) {
                                minPrice = airTicketList.get(i).getPrice();
                            }
                        }
                        // With no shown tickets, the label is blanked instead of showing
                        // Double.MAX_VALUE.
                        tvMinPrice.setText(airTicketList.isEmpty() ? "" : "\u00a5" + minPrice);

                        airTicketAdapter.setItemList(airTicketList);

                        new Gson().toJson(airTicketList);
                        if (airTicketDbUtils != null) {
                            // The whole response is cached, including tickets hidden above; every
                            // ticket has had setStartTimeStamp set by this point.
                            airTicketDbUtils.insertMultAirTicket(result.getDispplayTripInfo());
                        }
                    }

                    @Override
                    public void onPostFail() {
                        // On failure, the list is rebuilt from whatever the cache already holds,
                        // using the current filter checks and no ordering.
                        recyclerView.refreshComplete();
                        dismissProgressDialog();
                        isBeforeOneDayEnable();
                        tvAffterOneDay.setEnabled(true);

                        airTicketList.clear();
                        if (airTicketDbUtils != null) {
                            airTicketList.addAll(getScreenResult(true, "", ""));
                        }
                        airTicketAdapter.setItemList(airTicketList);
                    }
                });
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_beforeOneDay_air_list:
                // The date moves back one calendar day, the label and the previous-day button are
                // updated, and the list is reloaded with the progress dialog.
                queryTicketDate = DateUtil.getCalendar(DateUtil.getAfterDay(DateUtil.setCalendar(queryTicketDate), -1));
                tvDate.setText(queryTicketDate);
                isBeforeOneDayEnable();
                getFlightListRequest(true, orgCity.getDictcode(), detCity.getDictcode(), formateDateArgs(queryTicketDate),
                        String.valueOf(tripType));
                break;
            case R.id.tv_affterOneDay_air_list:
                // Same as the previous-day case, one day forward.
                queryTicketDate = DateUtil.getCalendar(DateUtil.getAfterDay(DateUtil.setCalendar(queryTicketDate), 1));
                tvDate.setText(queryTicketDate);
                isBeforeOneDayEnable();
                getFlightListRequest(true, orgCity.getDictcode(), detCity.getDictcode(), formateDateArgs(queryTicketDate),
                        String.valueOf(tripType));
                break;
            case R.id.img_screen_airticket_bottom:
                initScreenPop();
                break;
            case R.id.img_timeOrderBy_airticket_bottom:
                // Rapid repeat taps are ignored, so a double tap does not flip the direction
                // twice.
                if (!PreventFastClickUtils.isFastClick()) {
                    bottomSelete(false, true, false);
                    imgPriceOrder.setText("价格 ");
                    airTicketList.clear();
                    // When the flag is false, this tap queries "desc" and arms the next tap for
                    // "asc", and the reverse when it is true. The price label goes back to its
                    // neutral text.
                    if (isTimeOrderByAsc) {
                        airTicketList.addAll(getScreenResult(true, "asc", ""));
                        isTimeOrderByAsc = false;
                        imgTimeOrder.setText("从早到晚 ");
                    } else {
                        airTicketList.addAll(getScreenResult(true, "desc", ""));
                        isTimeOrderByAsc = true;
                        imgTimeOrder.setText("从晚到早 ");
                    }
                    airTicketAdapter.setItemList(airTicketList);
                    // After a time sort, the next price tap always starts ascending.
                    isPriceOrderByAsc = true;
                }

                break;
            case R.id.img_priceOrderBy_airticket_bottom:
                if (!PreventFastClickUtils.isFastClick()) {
                    bottomSelete(false, false, true);
                    imgTimeOrder.setText("起飞时间 ");
                    airTicketList.clear();
                    if (isPriceOrderByAsc) {
                        // Every sort and the filter popup pass selectMinPrice true, so each
                        // flight is listed once at its lowest fare in the chosen cabins, if any.
                        airTicketList.addAll(getScreenResult(true, "", "asc"));
                        isPriceOrderByAsc = false;
                        imgPriceOrder.setText("从低到高 ");
                    } else {
                        airTicketList.addAll(getScreenResult(true, "", "desc"));
                        isPriceOrderByAsc = true;
                        imgPriceOrder.setText("从高到低 ");
                    }
                    airTicketAdapter.setItemList(airTicketList);
                    // After a price sort, the next time tap queries ascending, unlike the first
                    // time tap on a fresh screen, which queries descending.
                    isTimeOrderByAsc = true;
                }
                break;
            case R.id.tv_cancel_pop_screen:
                dismissPopScreen();
                break;
            case R.id.tv_clean_up_pop_screen:
                // Resets every category to no selection, re-seeds the current category's checks
                // through initScreenPopRightListView, and leaves the other categories empty until
                // they are shown.
                isCangWei = false;
                isHangKong = false;
                isQiFei = false;
                cleanScreenStatus();
                popScreenLeftAdapter.notifyDataSetChanged();
                initScreenPopRightListView();
                break;
            case R.id.tv_complete_pop_screen:
                dismissPopScreen();
                // Applies the checked filters against the cache with no ordering, and marks only
                // the filter button as selected.
                bottomSelete(true, false, false);
                airTicketList.clear();
                airTicketList.addAll(getScreenResult(true, "", ""));
                LogUtil.log("一共有数据:" + airTicketList.size());

                airTicketAdapter.setItemList(airTicketList);
                break;
            default:
                break;
        }
    }

    /**
     * Exactly the arguments passed as true are shown as selected; each caller passes a single
     * true.
     */
    private void bottomSelete(boolean isScreenSelected, boolean isTimeOrderSelected, boolean isPriceOrderSelected) {
        imgScreen.setSelected(isScreenSelected);
        imgTimeOrder.setSelected(isTimeOrderSelected);
        imgPriceOrder.setSelected(isPriceOrderSelected);
    }

    /**
     * 清除筛选状态
     */
    private void cleanScreenStatus() {
        // Emptying, instead of resetting to defaults, makes getPopRightList seed fresh defaults
        // sized to the newly loaded option lists.
        check_airCompany.clear();
        check_flyTime.clear();
        check_cangWei.clear();
    }

    /**
     * 获取筛选结果
     *
     * @param selectMinPrice
     * @param timeOrderBy
     * @param priceOrderBy
     */
    private List<AirTicket> getScreenResult(boolean selectMinPrice, String timeOrderBy, String priceOrderBy) {
        // 从list获取要筛选的起飞时间
        List<String> flyTime = new ArrayList<String>();
        List<String> airCompany = new ArrayList<String>();
        List<String> cangWei = new ArrayList<>();
        // Position 0 ("unlimited") is skipped. Each checked slot from 1 to 4 adds a
        // "startMillis,endMillis" string on the query date.
        if (check_flyTime.size() > 1) {
            for (int i = 1; i < check_flyTime.size(); i++) {
                if (i == 1) {
                    if (check_flyTime.get(i)) {
                        // Slot 1 spans 00:00 to 12:00, slot 2 spans 12:00 to 13:00, slot 3 spans
                        // 13:00 to 18:00, and slot 4 spans 18:00 to 24:00.
                        flyTime.add(DateUtil
                                .getMillisecondsFromString(queryTicketDate + " 00:00")
                                + "," + DateUtil.getMillisecondsFromString(queryTicketDate + " 12:00"));
                    }
                }
                if (i == 2) {
                    if (check_flyTime.get(i)) {
                        flyTime.add(DateUtil
                                .getMillisecondsFromString(queryTicketDate + " 12:00")
                                + "," + DateUtil.getMillisecondsFromString(queryTicketDate + " 13:00"));
                    }
                }
                if (i == 3) {
                    if (check_flyTime.get(i)) {
                        flyTime.add(DateUtil
                                .getMillisecondsFromString(queryTicketDate + " 13:00")
                                + "," + DateUtil.getMillisecondsFromString(queryTicketDate + " 18:00"));
                    }
                }
                if (i == 4) {
                    if (check_flyTime.get(i)) {
                        flyTime.add(DateUtil
                                .getMillisecondsFromString(queryTicketDate + " 18:00")
                                + "," + DateUtil.getMillisecondsFromString(queryTicketDate + " 24:00"));
                    }
                }
            }
        }
        // Check position i maps to airCompanyList entry i - 1, and the name after the dash is what
        // is passed to the query.
        if (check_airCompany.size() > 1) {
            for (int i = 1; i < check_airCompany.size(); i++) {
                if (check_airCompany.get(i)) {
                    airCompany.add(airCompanyList.get(i - 1).split("-")[1]);
                }
            }
        }
        // Maps checked positions to cangweiList entries using the same offset of one.
        if (check_cangWei.size() > 1) {
            for (int i = 1; i < check_cangWei.size(); i++) {
                if (check_cangWei.get(i)) {
                    LogUtil.log(cangweiList.get(i - 1) + (i));
                    cangWei.add(cangweiList.get(i-1));
                }
            }
        }
        // All filtering and ordering happens in the cache query. Empty filter lists and empty
        // order strings add no constraint there.
        List<AirTicket> airTickets = airTicketDbUtils.query(DateUtil.isToday(queryTicketDate), selectMinPrice, flyTime,
                airCompany, cangWei, timeOrderBy, priceOrderBy,queryTicketDate);
        return airTickets;
    }

    /**
     * 显示popscreen
     */
    private void showPopScreen(View view) {
        // Dims the activity window to 70% opacity while the popup is open; the dismiss listener in
        // initScreenPop restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        popScreen.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 取消popScreen.
     */
    private void dismissPopScreen() {
        // popScreen is nulled after dismissing, so a repeated cancel or complete does nothing.
        if (popScreen != null) {
            popScreen.dismiss();
            popScreen = null;
        }
    }

    private void initScreenPopRightListView() {
        // A new adapter is built for the category in screenTag. Its checks are seeded only if that
        // list is still empty, so earlier selections survive when switching categories.
        popScreenRightAdapter = new PopScreenRightAdapter(this);
        popScreenRightAdapter.setItemList(getPopRightList(screenTag));
        listViewRight.setAdapter(popScreenRightAdapter);
        popScreenRightAdapter.notifyDataSetChanged();
        listViewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // After toggling, the category's flag and the marker on its left-list row both
                // reflect whether any specific option is checked.
                switch (screenTag) {
                    case 0:// 航空公司
                        checkClick(check_airCompany, position);
                        if (position != 0) {
                            // Index 0 is true exactly when no specific option is checked, because
                            // checkClick keeps it in sync.
                            if (check_airCompany.get(0)) {
                                isHangKong = false;
                                listViewLeft.getChildAt(0).findViewById(R.id.iv_item_left_pop_screen).setVisibility(View.INVISIBLE);
                            } else {
                                isHangKong = true;
                                listViewLeft.getChildAt(0).findViewById(R.id.iv_item_left_pop_screen).setVisibility(View.VISIBLE);
                            }
                        } else {
                            isHangKong = false;
                            listViewLeft.getChildAt(0).findViewById(R.id.iv_item_left_pop_screen).setVisibility(View.INVISIBLE);
                        }

                        break;
                    case 1:// 起飞时间
                        checkClick(check_flyTime, position);
                        if (position != 0) {
                            if (check_flyTime.get(0)) {
                                isQiFei = false;
                                listViewLeft.getChildAt(1).findViewById(R.id.iv_item_left_pop_screen).setVisibility(View.INVISIBLE);
                            } else {
                                isQiFei = true;
                                listViewLeft.getChildAt(1).findViewById(R.id.iv_item_left_pop_screen).setVisibility(View.VISIBLE);
                            }
                        } else {
                            isQiFei = false;
                            listViewLeft.getChildAt(1).findViewById(R.id.iv_item_left_pop_screen).setVisibility(View.INVISIBLE);
                        }

                        break;
                    case 2:// 舱位
                        checkClick(check_cangWei, position);
                        if (position != 0) {
                            if (check_cangWei.get(0)) {
                                isCangWei = false;
                                listViewLeft.getChildAt(2).findViewById(R.id.iv_item_left_pop_screen).setVisibility(View.INVISIBLE);
                            } else {
                                isCangWei = true;
                                listViewLeft.getChildAt(2).findViewById(R.id.iv_item_left_pop_screen).setVisibility(View.VISIBLE);
                            }
                        } else {
                            isCangWei = false;
                            listViewLeft.getChildAt(2).findViewById(R.id.iv_item_left_pop_screen).setVisibility(View.INVISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Keeps "unlimited" and specific options mutually exclusive. For example, tapping 2 on [true,
     * false, false, false] gives [false, false, true, false]; tapping 2 again unchecks it, and
     * with nothing else checked index 0 becomes true again. Tapping an already checked "unlimited"
     * does nothing.
     */
    private void checkClick(List<Boolean> check, int position) {
        if (position == 0) {// 不限
            if (!check.get(position)) {// 点击时没有选择
                check.set(position, true);
                for (int i = 1; i < check.size(); i++) {
                    check.set(i, false);
                }
                popScreenRightAdapter.notifyDataSetChanged();

            }
        } else {// 点击的是子列表
            check.set(position, !check.get(position));
            // The loop stops at the first checked option, so count ends as either 0 or 1.
            int count = 0;
            for (int i = 1; i < check.size(); i++) {
                if (check.get(i)) {
                    count++;
                    break;
                }
            }
            if (count > 0) {// 已经选择了子项
                check.set(0, false);
            } else {
                check.set(0, true);
            }
            popScreenRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 筛选的pop弹出
     */
    public void initScreenPop() {
        // A new popup and new list adapters are built on each open. The left list reopens on
        // screenTag, and the right list shows that category.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_screen_airticket_list,
                null);
        // The popup spans the full width and half the screen height, and is focusable so an
        // outside tap dismisses it.
        popScreen = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                DensityUtil.getHeight(this) / 2, true);
        popScreen.setAnimationStyle(R.style.anim_in_or_out);
        popScreen.setBackgroundDrawable(new BitmapDrawable());

        contentView.findViewById(R.id.tv_cancel_pop_screen).setOnClickListener(this);
        contentView.findViewById(R.id.tv_complete_pop_screen).setOnClickListener(this);
        contentView.findViewById(R.id.tv_clean_up_pop_screen).setOnClickListener(this);
        listViewLeft = (ListView) contentView.findViewById(R.id.lv_left_pop_screen);
        listViewRight = (ListView) contentView.findViewById(R.id.lv_right_pop_screen);
        popScreenLeftAdapter = new PopScreenLeftAdapter(this);
        popScreenLeftAdapter.setItemList(getPopLeftList());
        // Restores the left-list highlight to the category in use when the popup was last open.
        popScreenLeftAdapter.leftCheckPopScreen = screenTag;
        listViewLeft.setAdapter(popScreenLeftAdapter);
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Switching categories rebuilds the right list for the new tag; its checks are
                // seeded on first view.
                popScreenLeftAdapter.leftCheckPopScreen = position;// 点击的是第position个子项
                screenTag = position;
                initScreenPopRightListView();

                popScreenLeftAdapter.notifyDataSetChanged();
            }
        });
        initScreenPopRightListView();

        // Runs on every dismissal path, including outside taps, so the dimming is always undone.
        popScreen.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        showPopScreen(imgScreen);
    }

    /**
     * The order of these rows defines the screenTag values 0, 1 and 2 used throughout the popup
     * code.
     */
    private List<String> getPopLeftList() {
        List<String> list = new ArrayList<String>();
        list.add(getString(R.string.airline_company));
        list.add(getString(R.string.departure_time));
        list.add(getString(R.string.shipping_space));
        return list;
    }

    private List<String> getPopRightList(int tag) {
        List<String> list = new ArrayList<String>();
        switch (tag) {
            case 0:
                // The "unlimited" row is written as "unlimited-unlimited", matching the
                // dash-joined shape of the company entries that follow it.
                list.add(getString(R.string.unlimited) + "-" + getString(R.string.unlimited));
                list.addAll(airCompanyList);
                if (check_airCompany.size() == 0) {
                    setStatus(list.size(), check_airCompany);
                }
                // 航空公司
                break;
            case 1:
                list.add(getString(R.string.unlimited));
                list.add(getString(R.string.morning));
                list.add(getString(R.string.at_noon));
                list.add(getString(R.string.afternoon));
                list.add(getString(R.string.evening));
                // Five rows: "unlimited" plus the four time slots that getScreenResult turns into
                // millisecond ranges.
                if (check_flyTime.size() == 0)
                    setStatus(list.size(), check_flyTime);
                // 起飞时间
                break;
            case 2:
                list.add(getString(R.string.unlimited));
                list.addAll(cangweiList);
                if (check_cangWei.size() == 0) {
                    setStatus(list.size(), check_cangWei);
                }
                break;
            default:
                break;
        }
        return list;
    }

    public void setStatus(int size, List<Boolean> lis) {
        // Appends size entries, with true at 0 and false elsewhere. For example, a size of 5 gives
        // [true, false, false, false, false].
        for (int i = 0; i < size; i++) {
            if (i == 0)
                lis.add(true);
            else
                lis.add(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is nulled after closing; the request callbacks check for null before touching
        // it.
        if (airTicketDbUtils != null) {
            airTicketDbUtils.close();
            airTicketDbUtils = null;
        }
    }

    @Override
    public void onRefresh() {
        // A pull refresh reloads the current date without the progress dialog; both callbacks end
        // the refresh animation.
        getFlightListRequest(false, orgCity.getDictcode(), detCity.getDictcode(),
                formateDateArgs(queryTicketDate), String.valueOf(tripType));
    }

    /**
     * Never triggered, because loading more is disabled in initView.
     */
    @Override
    public void onLoadMore() {

    }
}
