/*
 * Shows the flights available for a ticket change between two cities on one date. It reloads them
 * for the previous or next day or on pull-to-refresh, and lets the user sort them or filter them
 * in a popup. getArgs reads the route, date and passenger count from the intent, and getData
 * requests the flights; on success it fills loadedTickets with every row, airTicketList with the
 * lowest-cabin rows the adapter shows, and the airline and cabin choice lists. The popup keeps one
 * Boolean list per filter category, where row 0 means unlimited and row i stands for entry i-1 of
 * the matching choice list, and applyScreen rebuilds airTicketList from loadedTickets through
 * these lists. Tapping a row sends the ticket to AirlineAndHotelListActivity with the isGo or
 * isBack flag this screen was opened with.
 */
package com.brameria.kaisa.ui.airlineandhotel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obreno.entity.AirTicket;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.framework.util.DensityUtil;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.airticket.adapter.FlightAdapter;
import com.brameria.kaisa.ui.airticket.adapter.PopScreenLeftAdapter;
import com.brameria.kaisa.ui.airticket.adapter.PopScreenRightAdapter;
import com.brameria.kaisa.ui.airticket.bean.DispplayTripInfo;
import com.brameria.kaisa.ui.airticket.db.FlightDbUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 改签中的购票
 */
public class ChangeFlightActivity extends BaseActivity implements XRecyclerView.LoadingListener{


    /**
     * Public static flags; initView resets isHangKong, isQiFei and isCangWei, and the popup sets
     * each to true only while its category has a choice other than unlimited.
     */
    public static boolean isComeFromChange = true;                          //改签
    public static boolean isHangKong = false;                          //航空公司
    public static boolean isQiFei = false;                          //起飞时间
    public static boolean isCangWei = false;                          //舱位
    @BindView(R.id.tb_change_flight)
    TitleBar mTb;
    @BindView(R.id.tv_beforeOneDay_change_flight)
    TextView mTvBeforeOneDay;
    @BindView(R.id.tv_date_change_flight)
    TextView mTvDate;
    @BindView(R.id.tv_affterOneDay_change_flight)
    TextView mTvAffterOneDay;
    @BindView(R.id.lv_change_flight)
    XRecyclerView mListView;
    @BindView(R.id.img_screen_change_flight)
    TextView mImgScreen;
    @BindView(R.id.img_timeOrderBy_change_flight)
    TextView mImgTimeOrderBy;
    @BindView(R.id.img_priceOrderBy_change_flight)
    TextView mImgPriceOrderBy;
    @BindView(R.id.ll_bottom_change_flight)
    LinearLayout mLlBottomChangeFlight;
    private FlightAdapter mFlightAdapter;
    private String mOrgCity;
    private String mDetCity;
    private String mOrgDate;
    private String mPeopleNum;

    /**
     * Index of the category selected in the popup's left list: 0 airline, 1 departure time, 2
     * cabin, matching getPopLeftList's order and the cases in getPopRightList and the right list's
     * click handler.
     */
    public int screenTag = 0;
    private boolean isTimeOrderByAsc;              //时间升序
    private boolean isPriceOrderByAsc;              //价格升序
    private String title;
    private FlightDbUtils airTicketDbUtils;
    /* 筛选 */
    private int bottom;
    private PopupWindow popScreen;
    private PopScreenLeftAdapter popScreenLeftAdapter;
    private PopScreenRightAdapter popScreenRightAdapter;
    private ListView listViewLeft;
    private ListView listViewRight;
    /**
     * Rows handed to the adapter; getData, sortTickets and applyScreen each change this list in
     * place and then pass it to setItemList.
     */
    private List<AirTicket> airTicketList = new ArrayList<>();
    /**
     * Every row of the last answer, all cabins; the filter picks from these.
     */
    private List<AirTicket> loadedTickets = new ArrayList<>();
    /**
     * Distinct airlines of the last answer as "code-name" strings in first-seen order; applyScreen
     * builds the same string for each ticket to find it here.
     */
    private List<String> airCompanyList = new ArrayList<>();
    private ArrayList<String> cangweiList = new ArrayList<>();
    /**
     * Choice flags for the popup's right list, one per row with row 0 for unlimited; an empty list
     * means the category has not been shown since the last load or clean-up, which isChosenNone
     * counts as unlimited.
     */
    public List<Boolean> check_flyTime = new ArrayList<>();
    public List<Boolean> check_airCompany = new ArrayList<>();
    public List<Boolean> check_cangWei = new ArrayList<>();
    /**
     * Set from the intent; a row tap sends the ticket on only when one of them is true.
     */
    private boolean isGo = false;
    private boolean isBack = false;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_change_flight);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        isHangKong = false;

        isQiFei = false;

        isCangWei = false;
        airTicketDbUtils = new FlightDbUtils(this);

        // With time starting false and price true, the first tap on either sorts ascending: the
        // time tap flips to true before sorting, the price tap sorts with true and flips
        // afterwards.
        isTimeOrderByAsc = false;
        isPriceOrderByAsc = true;
        // getArgs must run before getData, which builds the request from the route, date and
        // passenger count it reads.
        getArgs();

        getData();

        mTb.setBack(true);
        title = mOrgCity + "→" + mDetCity;
        mTb.setTitle(title);
        isComeFromChange = true;

        mTvDate.setText(mOrgDate);

        mFlightAdapter = new FlightAdapter(this);
        // getData calls setItemList again once its rows arrive, so the list shown here starts
        // empty.
        mFlightAdapter.setItemList(airTicketList);
        mListView.setAdapter(mFlightAdapter);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.dp5)
                .build());


        // Pull-to-refresh calls onRefresh, which reloads the same date; load-more is switched off,
        // so onLoadMore has nothing to do.
        mListView.setPullRefreshEnabled(true);
        mListView.setLoadingMoreEnabled(false);
        mListView.setLoadingListener(this);

        mFlightAdapter.setOnItemClickListener(new FlightAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, AirTicket data) {
                Intent intent = new Intent(getApplicationContext(), AirlineAndHotelListActivity.class);
                Bundle bundle = new Bundle();
                // The ticket goes back under the same flag key that opened this screen; if neither
                // flag was set, the tap does nothing.
                if(isGo){
                    bundle.putSerializable("args_obj_airticket", data);
                    bundle.putBoolean("isGo", true);
                    intent.putExtras(bundle);
                    // Required because the launch uses the application context rather than an
                    // Activity context; CLEAR_TOP brings the existing list (singleTask) back
                    // with this flight in onNewIntent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getApplicationContext().startActivity(intent);

                }
                if(isBack){
                    bundle.putSerializable("args_obj_airticket", data);
                    bundle.putBoolean("isBack", true);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getApplicationContext().startActivity(intent);

                }
            }
        });

    }

    /** 获取传入参数 */
    private void getArgs() {

        // Both blocks read the same route keys; which one runs depends only on which flag extra is
        // present, and with neither the route and date stay null.
        Intent intent = getIntent();
        if( intent != null && intent.hasExtra("isGo")) {
            mOrgCity = intent.getStringExtra("orgCity");
            mDetCity = intent.getStringExtra("detCity");
            mOrgDate = intent.getStringExtra("orgDate");
            mPeopleNum = intent.getStringExtra("peopleNum");
            isGo = intent.getBooleanExtra("isGo", false);
        }
        if( intent != null && intent.hasExtra("isBack")) {
            mOrgCity = intent.getStringExtra("orgCity");
            mDetCity = intent.getStringExtra("detCity");
            mOrgDate = intent.getStringExtra("orgDate");
            mPeopleNum = intent.getStringExtra("peopleNum");
            isBack = intent.getBooleanExtra("isBack", false);
        }
    }



    private void getData() {
        // When offline, a toast is shown and the refresh indicator is stopped: no request is made
        // and the list stays as it is.
        if (!NetUtil.isNetAvailable(getApplicationContext())) {//判断网络
            showToast(getString(R.string.network_is_not_available));
            mListView.refreshComplete();
        } else {
            showProgressDialog();
            // The date is sent with its dashes removed, while the label keeps the dashed form.
            Request request = RequestMaker.getInstance().changeAirlineTicket(mOrgCity, mDetCity, mOrgDate.replace("-", ""), mPeopleNum);
            getNetWorkDate(request, new SubBaseParser<>(DispplayTripInfo.class), new OnCompleteListener<DispplayTripInfo>(this) {
                @Override
                public void onSuccessed(DispplayTripInfo result, String resultString) {
                    // The refresh indicator and the progress dialog are both closed on success and
                    // on failure, since either a pull or a day change can start this load.
                    mListView.refreshComplete();
                    dismissProgressDialog();

                    HashMap<String, String> airCompanyMap = new HashMap<String, String>();
                    HashMap<String, String> cangweiMap = new HashMap<String, String>();
                    // 清空原来数据
                    airCompanyList.clear();
                    cangweiList.clear();
                    airTicketList.clear();
                    // loadedTickets keeps every cabin for the filter; only rows with isLower "1"
                    // go to airTicketList, so an unfiltered list shows just those rows.
                    loadedTickets.clear();
                    loadedTickets.addAll(result.getDispplayTripInfo());
                    // The filter choices belong to the rows just replaced.
                    check_airCompany.clear();
                    check_flyTime.clear();
                    check_cangWei.clear();

                    for (int i =0 ; i < result.getDispplayTripInfo().size(); i++) {
                        AirTicket airTicket = result.getDispplayTripInfo().get(i);

                        if ("1".equals(airTicket.getIsLower())) {
                            airTicketList.add(airTicket);
                        }
                        // 只记录一次
                        if (airCompanyMap.get(airTicket.getAirCompany()) == null) {
                            airCompanyMap.put(airTicket.getAirCompany(), airTicket.getAirCompanyStr());
                            airCompanyList.add(airTicket.getAirCompany() + '-' + airTicket.getAirCompanyStr());
                        }
                        if (cangweiMap.get(airTicket.getCangweiDesc()) == null) {
                            cangweiMap.put(airTicket.getCangweiDesc(), airTicket.getCangweiDesc());
                            cangweiList.add(airTicket.getCangweiDesc());
                        }
                    }
                    // Neither sort order nor filter is reapplied, so after a reload the list is in
                    // answer order.
                    mFlightAdapter.setItemList(airTicketList);
                }
                @Override
                public void onPostFail() {
                    super.onPostFail();
                    mListView.refreshComplete();
                    dismissProgressDialog();
                }
            });
        }

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.tv_beforeOneDay_change_flight, R.id.tv_affterOneDay_change_flight, R.id.img_screen_change_flight, R.id.img_timeOrderBy_change_flight, R.id.img_priceOrderBy_change_flight})
    public void onClick(View view) {
        // The popup's cancel, clean-up and complete labels reach this same method, because
        // initScreenPop sets this activity as their click listener.
        switch (view.getId()) {
            case R.id.tv_beforeOneDay_change_flight:
                changeDay(-1);
                break;
            case R.id.tv_affterOneDay_change_flight:
                changeDay(1);
                break;
            case R.id.img_screen_change_flight:
                initScreenPop();
                break;
            case R.id.img_timeOrderBy_change_flight:
                isTimeOrderByAsc = !isTimeOrderByAsc;
                sortTickets(true, isTimeOrderByAsc);
                break;
            case R.id.img_priceOrderBy_change_flight:
                sortTickets(false, isPriceOrderByAsc);
                isPriceOrderByAsc = !isPriceOrderByAsc;
                break;
            case R.id.tv_cancel_pop_screen:
                popScreen.dismiss();
                break;
            case R.id.tv_clean_up_pop_screen:
                // Clean-up empties all three check lists but rebuilds only the current category's
                // right list, which re-sizes that one list with unlimited set; the others stay
                // empty, which still counts as unlimited. Only the left rows currently laid out
                // lose their marker.
                check_airCompany.clear();
                check_flyTime.clear();
                check_cangWei.clear();
                isHangKong = false;
                isQiFei = false;
                isCangWei = false;
                for (int i = 0; i < listViewLeft.getChildCount(); i++) {
                    listViewLeft.getChildAt(i).findViewById(R.id.iv_item_left_pop_screen).setVisibility(View.INVISIBLE);
                }
                initScreenPopRightListView();
                break;
            case R.id.tv_complete_pop_screen:
                popScreen.dismiss();
                // Filtering runs only on complete; cancel keeps the choices in the check lists but
                // leaves the shown rows as they were.
                applyScreen();
                break;
            default:
                break;
        }
    }

    /**
     * Moves the query date by the given days and loads that day.
     */
    private void changeDay(int days) {
        // The date string goes through DateUtil to a calendar, moves by days (-1 for the previous
        // day, 1 for the next) and is turned back into a string for the label and the request.
        mOrgDate = DateUtil.getCalendar(DateUtil.getAfterDay(DateUtil.setCalendar(mOrgDate), days));
        mTvDate.setText(mOrgDate);
        // The new day's answer replaces the rows and clears the filter choices, as any load does.
        getData();
    }

    /**
     * Orders the shown rows by departure time or by price.
     */
    private void sortTickets(final boolean byTime, final boolean asc) {
        // Sorts airTicketList in place, so the order lasts only until the next load or filter,
        // which rebuild the list in answer order.
        Collections.sort(airTicketList, new Comparator<AirTicket>() {
            @Override
            public int compare(AirTicket a, AirTicket b) {
                // Times compare as the strings from getStartdateStr, character by character; asc
                // false negates the result to reverse the order.
                int order = byTime ? a.getStartdateStr().compareTo(b.getStartdateStr()) : a.getPrice().compareTo(b.getPrice());
                return asc ? order : -order;
            }
        });
        mFlightAdapter.setItemList(airTicketList);
    }

    /**
     * Shows the rows that pass the chosen airlines, departure slots and cabins. Without a cabin
     * choice each flight shows its lowest cabin, as loaded.
     */
    private void applyScreen() {
        // Departure slots by hour: morning before 12, noon 12-13, afternoon 13-18, evening 18-24.
        int[][] slots = {{0, 24}, {0, 12}, {12, 13}, {13, 18}, {18, 24}};
        // The list is rebuilt from loadedTickets in loaded order, so a previous sort is lost and
        // every cabin is a candidate.
        airTicketList.clear();
        for (AirTicket ticket : loadedTickets) {
            // The start time must begin with a two-digit hour: "09..." gives 9, which falls in
            // slot 1, {0, 12}, while "12..." falls only in slot 2.
            int hour = Integer.parseInt(ticket.getStarttime().substring(0, 2));
            boolean airline = chosen(check_airCompany, airCompanyList, ticket.getAirCompany() + '-' + ticket.getAirCompanyStr());
            // Without a cabin choice only the lowest-cabin rows pass, so each flight appears once;
            // with one, every row of a chosen cabin passes, so a flight can appear once per chosen
            // cabin.
            boolean cabin = isChosenNone(check_cangWei) ? "1".equals(ticket.getIsLower())
                    : chosen(check_cangWei, cangweiList, ticket.getCangweiDesc());
            // time starts true when no slot is chosen, else becomes true if the hour lies in any
            // checked slot; slot row i lines up with check_flyTime row i, so row 0 of slots is
            // never read.
            boolean time = isChosenNone(check_flyTime);
            for (int i = 1; i < check_flyTime.size(); i++) {
                time |= check_flyTime.get(i) && hour >= slots[i][0] && hour < slots[i][1];
            }
            // The three categories combine with AND, while choices within one category combine
            // with OR.
            if (airline && cabin && time) {
                airTicketList.add(ticket);
            }
        }
        mFlightAdapter.setItemList(airTicketList);
    }

    /**
     * Treats an empty list like a checked unlimited row, so a category never shown since the last
     * load or clean-up filters nothing.
     */
    private static boolean isChosenNone(List<Boolean> check) {
        return check.size() == 0 || check.get(0);
    }

    /**
     * Whether value is chosen: row 0 of the check list is "unlimited" and row i is values(i-1).
     */
    private static boolean chosen(List<Boolean> check, List<String> values, String value) {
        if (isChosenNone(check)) {
            return true;
        }
        // Example: with airCompanyList ["A-a", "B-b"] and check [false, false, true], "B-b" has
        // index 1 and check row 2 is true, so it passes while "A-a" fails; a value not in the
        // list, or past the check list's end, fails.
        int index = values.indexOf(value);
        return index >= 0 && index + 1 < check.size() && check.get(index + 1);
    }


    private void initScreenPopRightListView() {

        // A new adapter is built on each category switch, and getPopRightList also sizes that
        // category's check list the first time it is shown.
        popScreenRightAdapter = new PopScreenRightAdapter(this);
        popScreenRightAdapter.setItemList(getPopRightList(screenTag));
        listViewRight.setAdapter(popScreenRightAdapter);
        popScreenRightAdapter.notifyDataSetChanged();
        listViewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 根据左侧当前选中的筛选类别处理右侧的点击
                switch (screenTag) {
                    case 0:
                        // 判断点击的是 不限 还是非不限
                        checkClick(check_airCompany, i);
                        // After checkClick, row 0 tells whether the category still has a real
                        // choice: if unlimited is set the left marker is hidden and the static
                        // flag cleared, else both are set. Cases 1 and 2 repeat this for left rows
                        // 1 and 2.
                        if (i != 0) {
                            if (check_airCompany.get(0)) {
                                isHangKong = false;
                                // getChildAt expects the left list's three rows to be laid out as
                                // children 0 to 2.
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
                    case 1:
                        checkClick(check_flyTime, i);
                        if (i != 0) {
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
                    case 2:
                        checkClick(check_cangWei, i);
                        if (i != 0) {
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
                }
            }
        });
    }


    private void checkClick(List<Boolean> check_, int position) {
        // Tapping an unset unlimited sets it and clears every other row, e.g. [false, true, true]
        // becomes [true, false, false]; tapping it when set does nothing, so unlimited clears only
        // when another row is checked.
        if (position == 0 && check_.get(position) == false) {
            // 点击未选中的 不限：选中 不限，其余全部取消
            check_.set(position, true);
            for (int i = 1; i < check_.size(); i++) {
                check_.set(i, false);
            }
            popScreenRightAdapter.notifyDataSetChanged();
        }else if(position == 0){
            //  不需要操作了
            return;
        } else {
            // 点击的是非不限：切换该项的选中状态
            check_.set(position, !check_.get(position));

            // 从第二项开始查找是否还有选中项，
            // 有则取消 不限，没有则选中 不限
            int result = 0;
            // After the toggle, unlimited is set exactly when no other row is: [true, false,
            // false] tapped at 2 gives [false, false, true], and tapping 2 again gives [true,
            // false, false]. The count stops at the first checked row, so it acts as a found flag.
            for (int i = 1; i < check_.size(); i++) {
                if (check_.get(i)) {
                    ++result;
                    break;
                }
            }
            if (result > 0) {
                check_.set(0, false);
            } else {
                check_.set(0, true);
            }
            popScreenRightAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 初始化筛选的 弹窗
     */
    public void initScreenPop() {
        // The popup and both adapters are rebuilt on each open, but the check lists and screenTag
        // are fields, so choices and the selected category last between openings until a load or
        // clean-up.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_screen_airline_and_hotel_list, null);
        // Height is half the screen height less the height of the previous-day label; the last
        // argument makes the popup focusable.
        popScreen = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getHeight(this) / 2 - mTvBeforeOneDay.getHeight(), true);
        popScreen.setAnimationStyle(R.style.anim_top_in_or_out);
        // A background is set so a touch outside the popup or the back key can dismiss it.
        popScreen.setBackgroundDrawable(new BitmapDrawable());

        view.findViewById(R.id.tv_cancel_pop_screen).setOnClickListener(this);
        view.findViewById(R.id.tv_complete_pop_screen).setOnClickListener(this);
        view.findViewById(R.id.tv_clean_up_pop_screen).setOnClickListener(this);


        // 初始化popwindow listview 数据
        // 左边listview
        listViewLeft = (ListView) view.findViewById(R.id.lv_left_pop_screen);
        // 右边listview
        listViewRight = (ListView) view.findViewById(R.id.lv_right_pop_screen);

        // 初始化左边布局
        popScreenLeftAdapter = new PopScreenLeftAdapter(this);
        popScreenLeftAdapter.setItemList(getPopLeftList());
        // Restores the last selected category as the highlighted left row.
        popScreenLeftAdapter.leftCheckPopScreen = screenTag;
        listViewLeft.setAdapter(popScreenLeftAdapter);
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popScreenLeftAdapter.leftCheckPopScreen = position;
                screenTag = position;
                initScreenPopRightListView();
                popScreenLeftAdapter.notifyDataSetChanged();
            }
        });
        initScreenPopRightListView();

        // Undoes the window dimming from showPopScreen, however the popup closes.
        popScreen.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        showPopScreen(mTb);

    }

    private void showPopScreen(View view) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window to 70 percent while the popup is open.
        params.alpha = .7f;
        getWindow().setAttributes(params);
        // Shown at the top of mTb's window, moved down by bottom.
        popScreen.showAtLocation(view, Gravity.TOP, 0, bottom);
    }


    /**
     * This order fixes the meaning of screenTag and of the left-list child indexes used by the
     * right list's click handler.
     */
    private List<String> getPopLeftList() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.airline_company));
        list.add(getString(R.string.departure_time));
        list.add(getString(R.string.shipping_space));
        return list;
    }

    private List<String> getPopRightList(int type) {
        List<String> list = new ArrayList<>();
        switch (type) {
            case 0:
                // Row 0 of the airline list takes the same "code-name" shape as the airline
                // entries.
                list.add(getString(R.string.unlimited)+ '-' + getString(R.string.unlimited));
                list.addAll(airCompanyList);
                // The check list is sized only when empty, so choices survive re-showing the
                // category; a load or clean-up empties it first.
                if (check_airCompany.size() == 0) {
                    setStatus(list.size(), check_airCompany);
                }
                break;
            case 1:
                list.add(getString(R.string.unlimited));
                list.add(getString(R.string.morning));
                list.add(getString(R.string.at_noon));
                list.add(getString(R.string.afternoon));
                list.add(getString(R.string.evening));
                if (check_flyTime.size() == 0) {
                    setStatus(list.size(), check_flyTime);
                }
                break;
            case 2:
                list.add(getString(R.string.unlimited));
                list.addAll(cangweiList);
                if (check_cangWei.size() == 0) {
                    setStatus(list.size(), check_cangWei);
                }
                break;
        }
        return list;
    }


    /**
     * 初始化筛选状态集合，第一项（不限）为选中，其余为未选中
     */
    public void setStatus(int size, List<Boolean> check_) {
        // Appends one flag per row with only row 0 true; the caller passes an empty list, so the
        // flags line up with the rows.
        for (int j = 0; j < size; j++) {
            if (j == 0) {
                check_.add(true);
            } else {
                check_.add(false);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the current date.
        getData();
    }

    @Override
    public void onLoadMore() {

    }
}
