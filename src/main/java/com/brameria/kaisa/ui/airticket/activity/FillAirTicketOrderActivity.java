/*
 * Runs the flight order form. The chosen outbound flight and optional return flight, their minimum
 * prices, the travel type and the trip type are read from the launching Intent, and the flights
 * are listed. The user then builds passenger and contact rows, toggles insurance and child
 * tickets, and picks a payment method, a reason for not taking the lowest fare and an auditor.
 * Rows come either from screens started for a result or as blank rows typed in place; each row
 * view, its bean and the lists upPassengers/noticePersions are kept in step on add and delete.
 * Department choices arrive over EventBus for the row held in tagPassengerLayout. On confirmation,
 * submitOrder reads the rows back into a parameter map and posts it; success opens the order
 * detail screen and finishes this one.
 */
package com.brameria.kaisa.ui.airticket.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obreno.entity.AirTicket;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.bean.PopPickerBean;
import com.brameria.kaisa.framework.bean.UserInfo;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.spfs.SharedPrefHelper;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.airticket.adapter.FlightOrderAdapter;
import com.brameria.kaisa.ui.airticket.adapter.NoticePersionAdapter;
import com.brameria.kaisa.ui.airticket.adapter.UpPassengerAdapter;
import com.brameria.kaisa.ui.airticket.bean.AirTicketSubmitOrder;
import com.brameria.kaisa.ui.airticket.bean.AuditorBean;
import com.brameria.kaisa.ui.airticket.bean.EndorseResponse;
import com.brameria.kaisa.ui.airticket.bean.InsuranceBean;
import com.brameria.kaisa.ui.airticket.bean.InsuranceResponse;
import com.brameria.kaisa.ui.airticket.bean.NoticePersionSubmitOrder;
import com.brameria.kaisa.ui.airticket.bean.OIdResponse;
import com.brameria.kaisa.ui.airticket.bean.PassengerSubmitOrder;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.ui.mine.activity.DepartmentActivity;
import com.brameria.kaisa.ui.mine.activity.EmployeesActivity;
import com.brameria.kaisa.ui.mine.activity.PassengerActivity;
import com.brameria.kaisa.ui.mine.bean.DempBean;
import com.brameria.kaisa.ui.mine.bean.PassengerBean;
import com.brameria.kaisa.widget.CustomDialog;
import com.brameria.kaisa.widget.NoSlidingListView;
import com.brameria.kaisa.widget.NoticePeopleLayout;
import com.brameria.kaisa.widget.PassengerLayout;
import com.brameria.kaisa.widget.PopPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机票--填写订单
 */
public class FillAirTicketOrderActivity extends BaseActivity {

    /**
     * Request codes for UIManager.turnToActForresult. onActivityResult handles only
     * CODE_ADD_PASSENGER, CODE_ADD_PASSENGER_NOTICE and CODE_ADD_AUDITOR. The employee screen is
     * started with the first two codes as well, so picks from the employee screen and the
     * passenger screen land in the same branch.
     */
    public static final int CODE_ADD_PASSENGER = 1101;
    public static final int CODE_ADD_PASSENGER_NOTICE = 1102;
    public static final int CODE_ADD_AUDITOR = 1103;
    public static final int CODE_ADD_EMPLOYEE = 1104;
    public static final int CODE_ADD_EMPLOYEE_NOTICE = 1105;

    @BindView(R.id.tb_fillOrder_airTicket)
    TitleBar titleBar;
    @BindView(R.id.sl_fill_order)
    ScrollView scrollView;
    @BindView(R.id.lv_air_ticket_order)
    NoSlidingListView lvAirticket;
    @BindView(R.id.tv_adult_fillOrder_airTicket)
    TextView tvAdult;
    @BindView(R.id.tv_child_fillOrder_airTicket)
    TextView tvChildFillOrderAirTicket;
    @BindView(R.id.tv_addEmployees_fillOrder_airTicket)
    TextView tvAddEmployees;
    @BindView(R.id.tv_addCommon_fillOrder_airTicket)
    TextView tvAddCommon;

    @BindView(R.id.ll_passenger_fillOrder_airTicket)
    LinearLayout llPassenger;

    @BindView(R.id.add_passenger_fillOrder_airTicket)
    TextView tvAddPassengers;

    @BindView(R.id.tv_insurance_fillOrder_airTicket)
    TextView tvInsuranceInfo;
    @BindView(R.id.tv_price_insurance)
    TextView tvInsurancePrice;
    @BindView(R.id.img_insurance_fillOrder_airTicket)
    ImageView imgIsBuyInsurance;

    @BindView(R.id.tv_notice_fillOrder_airTicket)
    TextView tvNotice;
    /**
     * 因公需要联系人
     */
    @BindView(R.id.tv_addEmployees_notice)
    TextView tvAddEmployeesNotice;
    @BindView(R.id.ll_noticePeople_fillOrder_airTicket)
    LinearLayout llNoticePeople;
    @BindView(R.id.add_noticePeople_fillOrder_airTicket)
    TextView tvAddNoticePeople;

    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.tv_noMinPrice_fillOrder_airTicket)
    TextView tvNoMinPrice;
    @BindView(R.id.tv_cause_noMinPrice_fillOrder_airTicket)
    TextView tvCauseNoMinPrice;
    /**
     * Shows the chosen payment method. Its text is also compared with the company
     * monthly-settlement label in onClick to decide whether an auditor name is required.
     */
    @BindView(R.id.tv_clearForm_fillOrder_airTicket)
    TextView tvPayMethod;
    @BindView(R.id.rl_payMethod_fillOrder_airTicket)
    RelativeLayout rlPayMethod;

    @BindView(R.id.img_childTicket_fillOrder_airTicket)
    ImageView imgIsBuyChildTicket;

    /**
     * 审核人相关的
     */
    @BindView(R.id.tv_auditorName_fillOrder_airTicket)
    TextView tvAuditorName;
    @BindView(R.id.tv_auditorTel_fillOrder_airTicket)
    TextView tvAuditorTel;
    @BindView(R.id.tv_auditorEmail_fillOrder_airTicket)
    TextView tvAuditorEmail;

    @BindView(R.id.tv_totalPrice_fillOrder_airTicket)
    TextView tvTotalPrice;
    @BindView(R.id.tv_next_fillOrder_airTicket)
    TextView tvNext;
    @BindView(R.id.tv_addCommon_notice)
    TextView tvAddNotice;
    @BindView(R.id.rl_auditor_fillOrder_airTicket)
    RelativeLayout rlAuditor;
    /**
     * The auditor section is visible when travelType is 0, or after a payment pick with code 1 or
     * 4.
     */
    @BindView(R.id.ll_checkman)
    LinearLayout llCheckman;
    /**
     * 原因(如果不是最低价时显示)
     */
    private String reason = "起飞或到达时间不合适";
    /**
     * 乘机人列表
     */
    private List<PassengerBean> upPassengers = new ArrayList<>();
    private UpPassengerAdapter upPassengerAdapter;
    /**
     * 是否购买保险(默认购买)
     */
    private boolean isBuyInsurance = true;
    /**
     * 是否购买儿童票
     */
    private boolean isBuyChildTicket = false;
    /**
     * 选择支付方式的
     */
    private PopPickerBean payMethodSelected; // 所选支付方式
    /**
     * The picker currently on screen. Each show*PopPicker method replaces it, and dismissPopPicker
     * dismisses it and sets it to null, so only the latest picker can be closed through this
     * field.
     */
    private PopPicker popPicker;
    /**
     * 通知人列表
     */
    private List<PassengerBean> noticePersions = new ArrayList<>();
    private NoticePersionAdapter noticePersionAdapter;
    /**
     * Static, so it outlives this activity. Each passenger pick result is added here and removed
     * when its row is deleted. Both confirm dialogs clear it; other ways out leave its content as
     * is.
     */
    public static List<PassengerBean> mList = new ArrayList<>();
    /**
     * Static list for contact picks, handled the same way as mList: added on a pick result,
     * removed on row delete, cleared by both confirm dialogs.
     */
    public static List<PassengerBean> sList = new ArrayList<>();
    /**
     * 审核人
     */
    private AuditorBean auditor;
    private final String CHARSET = "UTF-8";
    /**
     * First insurance product returned by the request. It stays null when the request is skipped,
     * fails, returns an empty list or has not answered yet; then the price label is left unchanged
     * and submitOrder books no insurance.
     */
    private InsuranceBean insurance;
    /**
     * 单程票对象.
     */
    private AirTicket airTicket;
    /**
     * 返程票对象.
     */
    private AirTicket airTicketRe;
    /**
     * Holds the outbound flight and then the return flight, filled once in initView and shown
     * through flightOrderAdapter.
     */
    private List<AirTicket> airTickets = new ArrayList<AirTicket>();

    /**
     * 单程相关的最低价
     */
    private String minPrice;
    /**
     * 返程相关的最低价
     */
    private String minPriceRe;
    /**
     * 出差( 0因公 1因私)
     */
    private int travelType;
    /**
     * 单程:1 往返:2 联程:3
     */
    private int tripType;
    private FlightOrderAdapter flightOrderAdapter;// 航班列表
    /**
     * The passenger row that last opened the department screen, the ID type picker or the
     * passenger type tip. Department events and picker results are written into it. It is null
     * until a row does so.
     */
    private PassengerLayout tagPassengerLayout;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_fill_order_airticket);
    }

    @Override
    public void initView() {
        // Must come first, because initEvents and the code below use the bound view fields.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; onMessage receives the DempBean events
        // while the activity lives.
        EventBus.getDefault().register(this);
        // The request is asynchronous, so its answer may come after getArgs and after rows have
        // been added. updateInsurancePrice then counts whatever passengers exist at that moment.
        doGetInsuranceInfoRequest(); // 保险
        // Must run before the travelType branch and the flight list below, which read the fields
        // getArgs sets.
        getArgs();
        initEvents();
        // A travelType of 0 (business) defaults to payment code 1 and shows the auditor section;
        // any other value defaults to code 2 and hides it. Without Intent extras, travelType stays
        // 0.
        if (travelType == 0) {
            titleBar.setTitle("填写订单-因公");
            payMethodSelected = new PopPickerBean("公司月结", 1);
            tvPayMethod.setText("公司月结");
            llCheckman.setVisibility(View.VISIBLE);
        } else {
            titleBar.setTitle("填写订单-因私");
            payMethodSelected = new PopPickerBean("个人支付", 2);
            tvPayMethod.setText("个人支付");
            llCheckman.setVisibility(View.GONE);
        }
        titleBar.setBack(true);

        // The outbound flight is added first and the return flight second, matching flighttype "1"
        // and "2" in submitOrder.
        if (airTicket != null) {
            airTickets.add(airTicket);
        }
        if (airTicketRe != null) {
            airTickets.add(airTicketRe);
        }

        flightOrderAdapter = new FlightOrderAdapter(this);
        flightOrderAdapter.setItemList(airTickets);
        lvAirticket.setAdapter(flightOrderAdapter);
        // Shows the default reason text until the reason picker replaces it.
        tvCauseNoMinPrice.setText(reason);
    }

    private void getArgs() {
        // The extras are read only when the outbound ticket extra is present. Otherwise airTicket
        // stays null, so submitOrder returns at once, and tripType keeps the field default 0, not
        // the fallback 1 used below.
        if (getIntent() != null && getIntent().hasExtra("args_obj_airticket")) {
            minPrice = getIntent().getStringExtra("args_min_price");
            minPriceRe = getIntent().getStringExtra("args_min_price_re");
            travelType = getIntent().getIntExtra("args_travel_type", 0);
            tripType = getIntent().getIntExtra("args_trip_type", 1);
            airTicket = (AirTicket) getIntent().getSerializableExtra("args_obj_airticket");
            airTicketRe = (AirTicket) getIntent().getSerializableExtra("args_airticket_re");
        }
    }

    private void initEvents() {
        // The activity itself is the click listener for all these views, and onClick dispatches on
        // the view id.
        tvNext.setOnClickListener(this);
        tvAddCommon.setOnClickListener(this);
        imgIsBuyInsurance.setOnClickListener(this);
        imgIsBuyChildTicket.setOnClickListener(this);
        rlPayMethod.setOnClickListener(this);
        tvAddNotice.setOnClickListener(this);
        rlAuditor.setOnClickListener(this);

        // 因公下单(可以继续添加员工)
        tvAddEmployees.setOnClickListener(this);
        // 因公下单(添加因公出差联系人)
        tvAddEmployeesNotice.setOnClickListener(this);
        tvAddPassengers.setOnClickListener(this);
        tvAddNoticePeople.setOnClickListener(this);
        rlReason.setOnClickListener(this);
        // The title bar's back arrow opens the same leave-confirmation dialog as the hardware back
        // key.
        titleBar.setOnClickLeftImageListener(new TitleBar.OnClickLeftImageListener() {
            @Override
            public void onClickLeftImage() {
                showCancelSubmitOrderDialog();
            }
        });
    }

    @Override
    public void onNetChanged(boolean isConnected, boolean isAvailable) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A business contact is chosen from the employee list, but its result arrives under
            // CODE_ADD_PASSENGER_NOTICE, the same branch as private contacts.
            case R.id.tv_addEmployees_notice:// 因公通知人(可以继续添加员工)
                Bundle args3 = new Bundle();
                UIManager.turnToActForresult(this, EmployeesActivity.class, CODE_ADD_PASSENGER_NOTICE, args3);
                break;
            case R.id.tv_addCommon_notice: // 因私通知人
                Bundle args2 = new Bundle();
                args2.putBoolean("args_isback_passenger_notice", true); // 表示添加通知人
                // The picker screen opens only if the last contact row passes isCanBeAdded, so a
                // half-filled row must be completed first. getChildAt(size - 1) relies on the list
                // and the row views having the same length and order. With no contacts the screen
                // opens directly.
                if (noticePersions.size() > 0) {
                    NoticePeopleLayout lastLayout = (NoticePeopleLayout) llNoticePeople.getChildAt(noticePersions.size() - 1);
                    if (lastLayout != null && lastLayout.isCanBeAdded()) {
                        UIManager.turnToActForresult(this, PassengerActivity.class, CODE_ADD_PASSENGER_NOTICE, args2);
                    }
                } else if (noticePersions.size() == 0) {
                    UIManager.turnToActForresult(this, PassengerActivity.class, CODE_ADD_PASSENGER_NOTICE, args2);
                }
                break;
            case R.id.tv_addEmployees_fillOrder_airTicket: // 因公乘机人(添加员工页面)
                Bundle args01 = new Bundle();
                UIManager.turnToActForresult(this, EmployeesActivity.class, CODE_ADD_PASSENGER, args01);
                break;
            case R.id.tv_addCommon_fillOrder_airTicket: // 因私乘机人
                Bundle args1 = new Bundle();
                args1.putBoolean("args_isback_passenger", true); // 表示添加乘机人
                // Same guard as for contacts: the last passenger row must pass isCanBeAdded before
                // another passenger can be picked.
                if (upPassengers.size() > 0) {
                    PassengerLayout lastLayout = (PassengerLayout) llPassenger.getChildAt(upPassengers.size() - 1);
                    if (lastLayout != null && lastLayout.isCanBeAdded()) {
                        UIManager.turnToActForresult(this, PassengerActivity.class, CODE_ADD_PASSENGER, args1);
                    }
                } else if (upPassengers.size() == 0) {
                    UIManager.turnToActForresult(this, PassengerActivity.class, CODE_ADD_PASSENGER, args1);
                }
                break;
            // Adds a blank passenger row typed in place. It uses the same last-row guard, so only
            // one unfinished row exists at a time.
            case R.id.add_passenger_fillOrder_airTicket:
                if (upPassengers.size() > 0) {
                    PassengerLayout lastLayout = (PassengerLayout) llPassenger.getChildAt(upPassengers.size() - 1);
                    if (lastLayout != null && lastLayout.isCanBeAdded()) {
                        PassengerBean passenger1 = new PassengerBean();
                        addPassenger(passenger1, true);
                    }
                } else if (upPassengers.size() == 0) {
                    PassengerBean passenger1 = new PassengerBean();
                    addPassenger(passenger1, true);
                }
                break;
            case R.id.img_insurance_fillOrder_airTicket:
                // Only the switch image and the flag change here; the insurance price label stays
                // as it is. submitOrder reads the flag to set the insurance count.
                if (isBuyInsurance) {
                    setImgOff(imgIsBuyInsurance);
                    isBuyInsurance = false;
                } else {
                    setImgOn(imgIsBuyInsurance);
                    isBuyInsurance = true;
                }
                break;
            case R.id.add_noticePeople_fillOrder_airTicket:
                if (noticePersions.size() > 0) {
                    NoticePeopleLayout lastLayout = (NoticePeopleLayout) llNoticePeople.getChildAt(noticePersions.size() - 1);
                    if (lastLayout != null && lastLayout.isCanBeAdded()) {
                        PassengerBean noticePersion1 = new PassengerBean();
                        addNoticePeople(noticePersion1, true);
                    }
                } else if (noticePersions.size() == 0) {
                    PassengerBean noticePersion1 = new PassengerBean();
                    addNoticePeople(noticePersion1, true);
                }
                break;
            case R.id.rl_reason:    // 非最低价原因
                showReasonPopPicker(v);
                break;
            case R.id.rl_payMethod_fillOrder_airTicket: // 选择支付方式
                showPopPicker(v);
                break;
            case R.id.img_childTicket_fillOrder_airTicket: // 儿童票
                // The flag is sent as isno, "1" when on and "2" when off.
                if (isBuyChildTicket) {
                    setImgOff(imgIsBuyChildTicket);
                    isBuyChildTicket = false;
                } else {
                    setImgOn(imgIsBuyChildTicket);
                    isBuyChildTicket = true;
                }
                break;
            case R.id.rl_auditor_fillOrder_airTicket: // 审核人
                // 添加审核人之前必须添加乘机人
                if (upPassengers.size() == 0) {
                    showToast(getString(R.string.please_add_up_passenger));
                    return;
                }
                // 获取乘机人的id
                StringBuilder sbIds = new StringBuilder();
                for (int i = 0; i < upPassengers.size(); i++) {
                    if (!StringUtil.isNullOrEmpty(upPassengers.get(i).getUserid())) {
                        sbIds.append(upPassengers.get(i).getUserid());
                        sbIds.append(",");
                    }
                }
                Bundle argsKeyword = new Bundle();
                argsKeyword.putString("args_ids_uppassenger", sbIds.toString());
                UIManager.turnToActForresult(this, AuditorActivity.class, CODE_ADD_AUDITOR, argsKeyword);
                break;
            case R.id.tv_next_fillOrder_airTicket: // 去支付
                // Submitting needs at least one passenger. With the monthly-settlement label an
                // auditor name must be shown. Only the last row is checked with isCanBeAdded here;
                // submitOrder checks every row again through getPassenger.
                if (upPassengers.size() == 0) {
                    showToast("请添加乘机人");
                    return;
                }
                if (llPassenger.getChildCount() > 0) {
                    if (tvPayMethod.getText().toString().equals("公司月结")) {
                        if (tvAuditorName.getText().toString().equals("") || tvAuditorName.getText() == null) {
                            showToast("请添加审核人");
                            return;
                        } else {
                            PassengerLayout lastLayout = (PassengerLayout) llPassenger.getChildAt(llPassenger.getChildCount() - 1);
                            if (lastLayout.isCanBeAdded()) {// 判断是否能提交
                                showSubmitOrderDialog();
                            }
                        }
                    } else {
                        PassengerLayout lastLayout = (PassengerLayout) llPassenger.getChildAt(llPassenger.getChildCount() - 1);
                        if (lastLayout.isCanBeAdded()) {// 判断是否能提交
                            showSubmitOrderDialog();
                        }
                    }
                }
                break;
            case R.id.tv_endorse_fillOrder_airTicket: // 退改签
                // Shows the fare's change and refund rule text as a toast.
                doGetBackToRuleRequest();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CODE_ADD_PASSENGER: // 添加乘机人
                    PassengerBean passenger = (PassengerBean) data.getSerializableExtra("args_com_passenger");
                    // A passenger pick goes into both the static mList and a filled row, and then
                    // the insurance label recounts.
                    mList.add(passenger);
                    addPassenger(passenger, false);
                    updateInsurancePrice();
                    break;
                case CODE_ADD_PASSENGER_NOTICE: // 添加通知人
                    PassengerBean passengerNotice = (PassengerBean) data.getSerializableExtra("args_com_passenger");
                    sList.add(passengerNotice);
                    addNoticePeople(passengerNotice, false);
                    break;
                case CODE_ADD_AUDITOR: // 添加审核人
                    // The auditor object is kept for submitOrder, which requires it for payment
                    // codes 1 and 4 and sends its name, phone and email.
                    auditor = (AuditorBean) data.getSerializableExtra("args_audito");
                    tvAuditorName.setText(auditor.getUsername());
                    tvAuditorTel.setText(auditor.getPhone());
                    tvAuditorEmail.setText(auditor.getEmail());
                    break;
            }
        }
    }

    /**
     * 添加乘客
     *
     * @param addNull 是否添加空白item
     */
    private void addPassenger(final PassengerBean passenger, boolean addNull) {
        // The bean goes into upPassengers and also becomes the row's tag. Deletion finds the row
        // by this tag, and upPassengers is rebuilt from the remaining tags, so the same bean
        // object must stay the tag. For a blank row only the tag is set and the user types the
        // fields.
        upPassengers.add(passenger);
        final PassengerLayout passengerLayout = new PassengerLayout(this);
        passengerLayout.setTag(passenger);
        if (!addNull) {
            passengerLayout.setPassenger(passenger);
            passengerLayout.setName(passenger.getName());
            passengerLayout.setIdType(passenger.getIdtype());
            passengerLayout.setIdNum(passenger.getIdnumber());
            passengerLayout.setTel(passenger.getMobilephone());
            passengerLayout.setEmail(passenger.getEmail());
            // Each filled row starts as passenger type "1"; the passenger-type tap below also
            // resets it to "1" and only shows a tip.
            passengerLayout.setPassengerType("1");

            passengerLayout.setMileageNum(passenger.getMileage());
            passengerLayout.setProjectNum(passenger.getProjectno());

            // The passenger's department name and id are copied into a DempBean for the row's
            // cost-by field.
            DempBean deptBean = new DempBean();
            deptBean.setOrgname(passenger.getDeptname());
            deptBean.setOrgid(passenger.getDept());
            passengerLayout.setCostBy(deptBean);
        }
        llPassenger.addView(passengerLayout);
        passengerLayout.setOnDelPassengerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = passengerLayout.getTag();
                // Removes the row tagged with this bean. upPassengers is then rebuilt from the
                // remaining rows' tags in view order, so list and views stay aligned and the
                // insurance label count drops.
                llPassenger.removeView(llPassenger.findViewWithTag(tag));
                // The picker checks duplicates against mList, so a removed passenger can be
                // picked again.
                mList.remove(passenger);
                upPassengers.clear();

                for (int i = 0; i < llPassenger.getChildCount(); i++) {
                    PassengerLayout pLayout = (PassengerLayout) llPassenger.getChildAt(i);
                    upPassengers.add((PassengerBean) pLayout.getTag());
                }
                updateInsurancePrice();
            }
        });

        // 部门
        passengerLayout.setOnCostByClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembers this row so that onMessage can write into it. DepartmentActivity is
                // not started for a result; its choice comes back as a DempBean event.
                tagPassengerLayout = passengerLayout;
                UIManager.turnToAct(FillAirTicketOrderActivity.this, DepartmentActivity.class);
            }
        });
        // 证件类型
        passengerLayout.setOnIdTypeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagPassengerLayout = passengerLayout;
                showIdPopPicker(v);
            }
        });
        // 乘机人种类
        passengerLayout.setOnPassengerTypeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagPassengerLayout = passengerLayout;
                tagPassengerLayout.setPassengerType("1");
                shwoTipsDialog();
            }
        });
    }

    /**
     * 显示温馨提示框
     */
    private void shwoTipsDialog() {
        // A one-button notice dialog; its only action dismisses it, and nothing else on the form
        // changes.
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示").setMessage("如需购买婴儿和儿童票,请联系客服")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * 添加通知人
     *
     * @param addNull 是否添加空白item
     */
    private void addNoticePeople(final PassengerBean passenger, boolean addNull) {
        // The bean is added before the tag is computed, so the first contact gets tag 0 and the
        // second gets tag 1.
        noticePersions.add(passenger);
        final NoticePeopleLayout pLayout = new NoticePeopleLayout(this);
        // The tag is the list index at the time the row is added.
        pLayout.setTag(noticePersions.size() - 1);
        // A blank row fills the same bean the list holds, so a typed person is sent too.
        pLayout.setNoticePeople(passenger);
        if (!addNull) {
            pLayout.setName(passenger.getName());
            pLayout.setTel(passenger.getMobilephone());
            pLayout.setEmail(passenger.getEmail());
        }
        llNoticePeople.addView(pLayout);
        pLayout.setOnDelPassengerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This exact view is removed, not one found by tag. The bean is dropped from
                // sList, and noticePersions is rebuilt from each remaining row's getPassenger in
                // view order. The index tags of the remaining rows are not renumbered.
                llNoticePeople.removeView(pLayout);
                sList.remove(passenger);
                noticePersions.clear();

                for (int i = 0; i < llNoticePeople.getChildCount(); i++) {
                    NoticePeopleLayout pLayout = (NoticePeopleLayout) llNoticePeople.getChildAt(i);
                    noticePersions.add(pLayout.getPassenger());
                }
            }
        });
    }

    /**
     * 删除乘机人
     *
     * @param position
     */
    public void delUpPassenger(int position) {
        upPassengers.remove(position);
        upPassengerAdapter.notifyDataSetChanged();
        updateInsurancePrice();
    }

    /**
     * 删除通知人
     *
     * @param position
     */
    public void delNoticePersion(int position) {
        noticePersions.remove(position);
        noticePersionAdapter.notifyDataSetChanged();
    }


    /**
     * 获取保险信息
     */
    private void doGetInsuranceInfoRequest() {
        // Without a network the request is skipped with a toast, and insurance stays null.
        if (!NetUtil.isNetAvailable(getApplicationContext())) {
            showToast(getString(R.string.network_is_not_available));
            return;
        }
        showProgressDialog();
        Request request = RequestMaker.getInstance().getInsuranceInfoRequest();
        getNetWorkDate(request, new SubBaseParser<>(InsuranceResponse.class),
                new OnCompleteListener<InsuranceResponse>(this) {
                    @Override
                    public void onSuccessed(InsuranceResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result.getInsuranceInfo() != null && result.getInsuranceInfo().size() > 0) {
                            // Only the first product in the list is used for pricing and for the
                            // id sent with each passenger.
                            insurance = result.getInsuranceInfo().get(0);
                            updateInsurancePrice();
                        }
                    }

                    @Override
                    public void onPostFail() {
                        dismissProgressDialog();
                    }
                });
    }

    private void updateInsurancePrice() {
        if (insurance != null) { // 保险价格
            // Shows the unit price times the number of passengers, counting blank rows too. For
            // example, a price of 20 with 3 passengers shows "¥20/人x3".
            tvInsurancePrice.setText("¥" + insurance.getPrice() + "/人x" + upPassengers.size());
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Nothing is sent without an outbound flight. Payment codes 1 and 4 also need an auditor
        // object, which only the auditor screen sets.
        if (airTicket != null) {
            if (payMethodSelected != null && (payMethodSelected.code == 1 || payMethodSelected.code == 4)) {
                if (auditor == null) {
                    showToast("请添加审核人");
                    return;
                }
            }
        } else {
            return;
        }

        List<AirTicketSubmitOrder> flightInfo = new ArrayList<>();
        // 单程
        AirTicketSubmitOrder airTicketGoSubmitOrder = new AirTicketSubmitOrder();
        airTicketGoSubmitOrder.airlineCompany = airTicket.getAirCompany();// 航空公司
        airTicketGoSubmitOrder.airline = airTicket.getAirline();// 航班
        // assurancePrice carries the ticket price from getPrice as a string.
        airTicketGoSubmitOrder.assurancePrice = airTicket.getPrice() + "";
        airTicketGoSubmitOrder.cangwei = airTicket.getCangwei();// 仓位
        airTicketGoSubmitOrder.destinationCity = airTicket.getDetcity();// 目的地城市
        airTicketGoSubmitOrder.destinationTime = airTicket.getArrvidateStr();// 目的地时间
        airTicketGoSubmitOrder.detterm = airTicket.getDetterm();// 到达航站楼
        airTicketGoSubmitOrder.discountPrice = airTicket.getDiscountrate();// 折扣
        // flighttype marks the leg: "1" for the outbound flight and "2" for the return.
        airTicketGoSubmitOrder.flighttype = "1";// 飞行类型
        airTicketGoSubmitOrder.orgterm = airTicket.getOrgterm();// 起飞航站楼
        airTicketGoSubmitOrder.originCity = airTicket.getOrgcity();// 始发城市
        airTicketGoSubmitOrder.originTime = airTicket.getStartdateStr();// 出发时间
        airTicketGoSubmitOrder.planetype = airTicket.getPlanetype();// 飞机型号
        airTicketGoSubmitOrder.taxPrice = airTicket.getTaxfee() + "";// 税价格
        airTicketGoSubmitOrder.taxes = airTicket.getFueltax() + "";// 税
        airTicketGoSubmitOrder.ticketYPrice = airTicket.getYprice() + "";
        airTicketGoSubmitOrder.reason = reason; //所选原因

        flightInfo.add(airTicketGoSubmitOrder);

        if (airTicketRe != null) {
            // 返程
            AirTicketSubmitOrder airTicketReSubmitOrder = new AirTicketSubmitOrder();
            airTicketReSubmitOrder.airlineCompany = airTicketRe.getAirCompany();// 航空公司
            airTicketReSubmitOrder.airline = airTicketRe.getAirline();// 航班
            airTicketReSubmitOrder.assurancePrice = airTicketRe.getPrice() + "";
            airTicketReSubmitOrder.cangwei = airTicketRe.getCangwei();// 仓位
            airTicketReSubmitOrder.destinationCity = airTicketRe.getDetcity();// 目的地城市
            airTicketReSubmitOrder.destinationTime = airTicketRe.getArrvidateStr();// 目的地时间
            airTicketReSubmitOrder.detterm = airTicketRe.getDetterm();// 到达航站楼
            airTicketReSubmitOrder.discountPrice = airTicketRe.getDiscountrate();// 折扣
            airTicketReSubmitOrder.flighttype = "2";// 飞行类型
            airTicketReSubmitOrder.orgterm = airTicketRe.getOrgterm();// 起飞航站楼
            airTicketReSubmitOrder.originCity = airTicketRe.getOrgcity();// 始发城市
            airTicketReSubmitOrder.originTime = airTicketRe.getStartdateStr();// 出发时间
            airTicketReSubmitOrder.planetype = airTicketRe.getPlanetype();// 飞机型号
            airTicketReSubmitOrder.taxPrice = airTicketRe.getTaxfee() + "";// 税价格
            airTicketReSubmitOrder.taxes = airTicketRe.getFueltax() + "";// 税
            airTicketReSubmitOrder.ticketYPrice = airTicketRe.getYprice() + "";
            airTicketReSubmitOrder.reason = reason; //所选原因

            flightInfo.add(airTicketReSubmitOrder);
        }
        // 乘机人信息
        List<PassengerSubmitOrder> passengerInfo = new ArrayList<>();
        List<PassengerBean> passengersSubmit = new ArrayList<>();
        // Passengers are read from the row views, not from upPassengers. One row whose
        // getPassenger returns null stops the whole submission.
        for (int i = 0; i < llPassenger.getChildCount(); i++) {
            PassengerLayout pLayout = (PassengerLayout) llPassenger.getChildAt(i);
            PassengerBean checked = pLayout.getPassenger();
            // getPassenger has already said what is missing; the form stays and nothing is sent.
            if (checked == null) {
                return;
            }
            passengersSubmit.add(checked);
        }
        for (int i = 0; i < passengersSubmit.size(); i++) {
            PassengerSubmitOrder passenager = new PassengerSubmitOrder();
            passenager.passengerName = passengersSubmit.get(i).getName();
            // 乘机人的种类(1.成人2.儿童3.婴儿)
            passenager.passengerType = "1";
            // The stored passenger type is only logged; the request always carries "1".
            LogUtil.log("passengerType--->:" + passengersSubmit.get(i).getPassengerType());
            passenager.passengerIdtype = passengersSubmit.get(i).getIdtype();
            passenager.passengerId = passengersSubmit.get(i).getIdnumber();
            passenager.passengerTel = passengersSubmit.get(i).getMobilephone();
            passenager.passengerEmail = passengersSubmit.get(i).getEmail();
            passenager.adminName = "李四_18";
            // 乘机人保险(保险id_份数, 不购买时份数为0; 往返用!分隔)
            // Without an insurance product (the request failed or the list was empty) no
            // insurance is bought, under id 0.
            String insuranceId = insurance == null ? "0" : insurance.getId();
            // The value has the form id_count, with legs separated by "!". With id 5 and 2
            // passengers a one-way order bought with insurance gives "5_2" and any other trip type
            // gives "5_2!5_2". Without insurance these become "5_0" and "5_0!5_0". Without a
            // product the id is "0".
            if (isBuyInsurance && insurance != null) {
                if (tripType == 1)
                    passenager.handlingperson = insuranceId + "_" + passengersSubmit.size();
                else { // 往返和多程: one part per leg
                    passenager.handlingperson = insuranceId + "_" + passengersSubmit.size() + "!" + insuranceId + "_"
                            + upPassengers.size();
                }
            } else {
                if (tripType == 1)
                    passenager.handlingperson = insuranceId + "_0";
                else {
                    passenager.handlingperson = insuranceId + "_0!" + insuranceId + "_" + 0;
                }
            }
            // Both parentorgid and orgid receive the department name, not the department id.
            passenager.parentorgid = passengersSubmit.get(i).getDeptname();
            passenager.orgid = passengersSubmit.get(i).getDeptname();
            passenager.tocard = passengersSubmit.get(i).getMileage(); // 里程卡

            // projectid is set only when the project number is non-empty; otherwise it keeps the
            // value PassengerSubmitOrder starts with.
            if (!StringUtil.isNullOrEmpty(passengersSubmit.get(i).getProjectno())) {
                passenager.projectid = passengersSubmit.get(i).getProjectno(); // 项目号
            }
            passengerInfo.add(passenager);
        }
        // 通知人信息
        List<NoticePersionSubmitOrder> tongzhirenInfo = new ArrayList<>();
        for (int i = 0; i < noticePersions.size(); i++) {
            NoticePersionSubmitOrder noticeOrder = new NoticePersionSubmitOrder();
            // A contact without a name or a phone is skipped silently; the email may be empty.
            if (StringUtil.isNullOrEmpty(noticePersions.get(i).getName())
                    || StringUtil.isNullOrEmpty(noticePersions.get(i).getMobilephone())) {
                continue;
            } else {
                noticeOrder.notifyName = noticePersions.get(i).getName();
                noticeOrder.passengerTel = noticePersions.get(i).getMobilephone();
                noticeOrder.mail = noticePersions.get(i).getEmail();

                tongzhirenInfo.add(noticeOrder);
            }
        }

        UserInfo userinfo = softApplication.getUserInfo();

        // gomin is always put, as an empty string when missing, while remin is put only when
        // present. goorgdeal and reorgdeal are always "0".
        String gomin = minPrice;
        String remin = minPriceRe;
        String goorgdeal = "0";
        String reorgdeal = "0";

        Map<String, Object> argsMap = new HashMap<>();
        argsMap.put("flightInfo", flightInfo);
        if (!StringUtil.isNullOrEmpty(gomin)) { // 去程最低价
            argsMap.put("gomin", gomin);
        } else {
            argsMap.put("gomin", "");
        }
        if (!StringUtil.isNullOrEmpty(remin)) { // 返程最低价
            argsMap.put("remin", remin);
        }
        argsMap.put("goorgdeal", goorgdeal);
        argsMap.put("reorgdeal", reorgdeal);
        argsMap.put("isWhere", "1");
        argsMap.put("isno", isBuyChildTicket ? "1" : "2"); // 是否购买儿童票(1是 2否)

        // wangfan "2" is sent for every trip type other than 1, including 0 when getArgs read
        // nothing.
        if (tripType != 1) {
            argsMap.put("wangfan", "2"); // 往返
        }

        argsMap.put("passengerInfo", passengerInfo);

        // When the payment picker returned null, code 2 is sent.
        if (payMethodSelected != null) {
            // 支付方式 1.公司月结2.个人支付3.公司现结4.预付款支付
            argsMap.put("payMethod", payMethodSelected.code);
        } else {
            argsMap.put("payMethod", 2);
        }

        // The booker fields and the subscriber fields both come from the logged-in user's info and
        // the saved login account.
        argsMap.put("pproxySubscribeEmail", SharedPrefHelper.getInstance().getLoginAccount()); // 代订邮箱
        argsMap.put("pproxySubscribeName", userinfo.getUserName()); // 代订姓名
        argsMap.put("pproxySubscribeTel", userinfo.getMobile()); // 代订电话

        argsMap.put("proxySubscribeDate", DateUtil.getCurrentDateForSubmit()); // 代定时间
        argsMap.put("psubscribeEmail", SharedPrefHelper.getInstance().getLoginAccount()); // 当前登录用户邮箱
        argsMap.put("psubscribeId", userinfo.getUserId()); // 当前登录用户ID
        argsMap.put("psubscribeName", userinfo.getUserName()); // 当前登录用户用户名
        argsMap.put("psubscribeTel", userinfo.getMobile()); // 当前登录用户电话
        argsMap.put("strorgid", userinfo.getCompanyId()); // 公司id
        argsMap.put("tongzhirenInfo", tongzhirenInfo);
        argsMap.put("useid", userinfo.getUserId()); // 用户id
        argsMap.put("onepnr", "1");
        argsMap.put("travelType", travelType + ""); // 因私因公标识(0因公 1因私)

        // 选择了审核人时传
        if (auditor != null) {
            // These keys are sent only when an auditor was picked, spelled exactly as the request
            // expects, including their capitals.
            argsMap.put("checkmen", auditor.getUsername()); // 审核人名
            argsMap.put("Checktel", auditor.getPhone()); // 审核人电话
            argsMap.put("Checkemail", auditor.getEmail()); // 审核人邮箱
        }

        doSubmitOrderRequest(argsMap);
    }

    /**
     * 提交订单
     */
    private void doSubmitOrderRequest(Map<String, Object> argsMap) {
        // Offline, a toast is shown and the form stays as it is.
        if (!NetUtil.isNetAvailable(getApplicationContext())) {
            showToast(getString(R.string.network_is_not_available));
            return;
        }
        showProgressDialog();
        Request request = RequestMaker.getInstance().submitOrderRequest(argsMap);
        getNetWorkDate(request, new SubBaseParser<>(OIdResponse.class), new OnCompleteListener<OIdResponse>(this) {
            @Override
            public void onSuccessed(OIdResponse result, String resultString) {
                dismissProgressDialog();
                Bundle args = new Bundle();
                // The returned order id and the trip type open the detail screen; this activity
                // then finishes, so going back from the detail screen does not return to the form.
                args.putString("args_order_id", result.getTorder().getOId()); // 订单的id
                args.putInt("args_trip_type", tripType); // 单程:1 往返:2
                UIManager.turnToAct(FillAirTicketOrderActivity.this, AirTicketOrderInfoActivity.class, args);
                finish();
            }

            @Override
            public void onPostFail() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取退改签规则
     */
    private void doGetBackToRuleRequest() {
        if (!NetUtil.isNetAvailable(getApplicationContext())) {
            showToast(getString(R.string.network_is_not_available));
            return;
        }
        // The date argument is the first ten characters of the start date string; a shorter string
        // would throw StringIndexOutOfBoundsException.
        Request request = RequestMaker.getInstance().getBackToRuleRequest(
                airTicket.getCangwei(), airTicket.getAirCompany(),
                airTicket.getStartdateStr().substring(0, 10));
        getNetWorkDate(request, new SubBaseParser<>(EndorseResponse.class),
                new OnCompleteListener<EndorseResponse>(this) {
                    @Override
                    public void onSuccessed(EndorseResponse result, String resultString) {
                        showToast(result.getStrRule());
                    }

                    @Override
                    public void onPostFail() {
                    }
                });
    }

    private void setImgOn(ImageView img) {
        // Only the image changes; the matching boolean is flipped by the caller in onClick.
        img.setImageDrawable(getResources().getDrawable(R.mipmap.ic_switch_on));
    }

    private void setImgOff(ImageView img) {
        img.setImageDrawable(getResources().getDrawable(R.mipmap.ic_switch_off));
    }

    /**
     * 获取支付方式
     *
     * @return
     */
    private PopPickerBean[] getPayMethods() {
        // The options depend on isBalancePay: "0" gives codes 1, 2 and 3, "1" gives codes 2, 3 and
        // 4, and any other value, null included, gives an empty array.
        String isBalancePay = softApplication.getUserInfo().getIsBalancePay();
        PopPickerBean[] beans;
        if ("0".equals(isBalancePay)) {
            PopPickerBean payMethodOne = new PopPickerBean("公司月结", 1);
            PopPickerBean payMethodTwo = new PopPickerBean("个人支付", 2);
            PopPickerBean payMethodThree = new PopPickerBean("公司现结", 3);
            beans = new PopPickerBean[]{payMethodOne, payMethodTwo, payMethodThree};
        } else if ("1".equals(isBalancePay)) {
            PopPickerBean payMethodBy2 = new PopPickerBean("个人支付", 2);
            PopPickerBean payMethodBy3 = new PopPickerBean("公司现结", 3);
            PopPickerBean payMethodBy4 = new PopPickerBean("预付款支付", 4);
            beans = new PopPickerBean[]{payMethodBy2, payMethodBy3, payMethodBy4};
        } else {
            beans = new PopPickerBean[]{};
        }
        return beans;
    }

    /**
     * 获取非最低价的原因
     *
     * @return
     */
    private PopPickerBean[] getReasonNotLowestPrice() {
        // Only the chosen option's msg is kept, and it is sent as the reason on every flight leg.
        PopPickerBean reasonOne = new PopPickerBean("起飞或到达时间不适", 1);
        PopPickerBean reasonTwo = new PopPickerBean("航空公司喜好", 2);
        PopPickerBean reasonThree = new PopPickerBean("票价限制条件", 3);
        PopPickerBean reasonFour = new PopPickerBean("机型、路线、航班周期不被接受", 4);
        PopPickerBean reasonFive = new PopPickerBean("指定时间段只有全价票", 5);
        PopPickerBean reasonSix = new PopPickerBean("不符合公司差旅政策,但是有公司特殊授权", 6);
        PopPickerBean reasonSeven = new PopPickerBean("里程卡选择", 7);
        PopPickerBean reasonEight = new PopPickerBean("其他", 8);

        return new PopPickerBean[]{reasonOne, reasonTwo, reasonThree, reasonFour,
                reasonFive, reasonSix, reasonSeven, reasonEight};
    }

    /**
     * 显示非最低价原因弹窗
     *
     * @param v
     */
    private void showReasonPopPicker(View v) {
        // Each picker dims the window to alpha 0.7 while shown, and its dismiss listener restores
        // 1, so every way of closing it undims the screen.
        popPicker = new PopPicker(this, getReasonNotLowestPrice());
        popPicker.setAnimationStyle(R.style.anim_in_or_out);
        popPicker.setOnCompleteListener(new PopPicker.OnCompleteListener() {
            @Override
            public void complete(PopPickerBean result) {
                if (result != null) {
                    reason = result.msg;
                    tvCauseNoMinPrice.setText(reason);
                }
                dismissPopPicker();
            }

            @Override
            public void cancel() {
                dismissPopPicker();
            }
        });
        popPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        popPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示支付方式弹窗
     */
    private void showPopPicker(View v) {
        // travelType is passed to the picker together with the options from getPayMethods.
        popPicker = new PopPicker(this, getPayMethods(), travelType);
        popPicker.setAnimationStyle(R.style.anim_in_or_out);
        popPicker.setOnCompleteListener(new PopPicker.OnCompleteListener() {
            @Override
            public void complete(PopPickerBean result) {
                // payMethodSelected is overwritten even with null. A null pick shows the
                // personal-payment label, leaves the auditor section as it was, and later sends
                // code 2.
                payMethodSelected = result;
                if (result != null) {
                    tvPayMethod.setText(result.msg);
                    // 如果是公司月结或预付款支付时要添加审核人
                    if (result.code == 1 || result.code == 4) {
                        llCheckman.setVisibility(View.VISIBLE);
                    } else {
                        llCheckman.setVisibility(View.GONE);
                    }
                } else {
                    tvPayMethod.setText("个人支付"); // 默认
                }
                dismissPopPicker();
            }

            @Override
            public void cancel() {
                dismissPopPicker();
            }
        });
        popPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        popPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭Picker
     */
    private void dismissPopPicker() {
        // Safe to call again: the field is set to null, so a second call does nothing.
        if (popPicker != null) {
            popPicker.dismiss();
            popPicker = null;
        }
    }

    /**
     * 是否确认提交订单弹窗
     */
    private void showSubmitOrderDialog() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("是否下单?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The static pick lists are cleared only after submitOrder has read the
                        // form; the network request itself finishes later.
                        submitOrder();
                        builder.dismiss();
                        mList.clear();
                        sList.clear();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the leave-confirmation dialog instead of closing the screen, and the method
        // returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelSubmitOrderDialog();
        }
        return false;
    }

    /**
     * 提醒用户是否中途退出订单
     */
    private void showCancelSubmitOrderDialog() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("您的订单尚未填写完成,是否离开当前页面?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming leaves the form and clears both static pick lists.
                        finish();
                        mList.clear();
                        sList.clear();
                        builder.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 获取乘机人种类数组
     *
     * @return
     */
    private PopPickerBean[] getPassengerType() {
        // Codes 1, 2 and 3 match the adult, child and infant values named in submitOrder.
        PopPickerBean idCard = new PopPickerBean("成人", 1);
        PopPickerBean hkCard = new PopPickerBean("儿童", 2);
        PopPickerBean ykCard = new PopPickerBean("婴儿", 3);

        return new PopPickerBean[]{idCard, hkCard, ykCard};
    }

    /**
     * 乘机人种类弹窗
     */
    private void showTypePopPicker(View v) {
        popPicker = new PopPicker(this, getPassengerType());
        popPicker.setAnimationStyle(R.style.anim_in_or_out);
        popPicker.setOnCompleteListener(new PopPicker.OnCompleteListener() {
            @Override
            public void complete(PopPickerBean result) {
                if (result != null) {
                    // The chosen code is written as a string to the row held in
                    // tagPassengerLayout; a null pick falls back to "1".
                    tagPassengerLayout.setPassengerType(result.code + "");
                } else {
                    tagPassengerLayout.setPassengerType("1"); // 默认
                }
                dismissPopPicker();
            }

            @Override
            public void cancel() {
                dismissPopPicker();
            }
        });
        popPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                // This dismiss listener also sets the field to null, so closing the picker by any
                // route clears it.
                popPicker = null;
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 获取证件类型数组
     *
     * @return
     */
    private PopPickerBean[] getIdType() {
        // ID types use codes 1 to 9. The code is stored on the row as a string by
        // showIdPopPicker's result handler.
        PopPickerBean idCard = new PopPickerBean(getString(R.string.id_card), 1);
        PopPickerBean hkCard = new PopPickerBean("因公护照", 2);
        PopPickerBean ykCard = new PopPickerBean("回乡证", 3);
        PopPickerBean shicard = new PopPickerBean("因公港澳通行证", 4);
        PopPickerBean jcard = new PopPickerBean("军官证", 5);
        PopPickerBean icard = new PopPickerBean("入台证", 6);
        PopPickerBean fcard = new PopPickerBean("大陆往来通行证", 7);
        PopPickerBean lcard = new PopPickerBean("因私护照", 8);
        PopPickerBean gcard = new PopPickerBean("因私港澳通行证", 9);

        return new PopPickerBean[]{idCard, hkCard, ykCard, shicard, jcard, icard, fcard, lcard, gcard};
    }

    /**
     * 显示证件类型弹窗
     */
    private void showIdPopPicker(View v) {
        popPicker = new PopPicker(this, getIdType());
        popPicker.setAnimationStyle(R.style.anim_in_or_out);
        popPicker.setOnCompleteListener(new PopPicker.OnCompleteListener() {
            @Override
            public void complete(PopPickerBean result) {
                if (result != null) {
                    // The row was stored in tagPassengerLayout by the row's ID type listener
                    // before this picker opened; a null pick falls back to "1".
                    tagPassengerLayout.setIdType(result.code + "");
                } else {
                    tagPassengerLayout.setIdType("1"); // 默认
                }
                dismissPopPicker();
            }

            @Override
            public void cancel() {
                dismissPopPicker();
            }
        });
        popPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                popPicker = null;
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 接受EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DempBean event) {
        // Applies to the row that last opened the department screen or a picker. A pick made for
        // another screen above this one (no row waiting) is not for this form.
        if (tagPassengerLayout != null) {
            tagPassengerLayout.setCostBy(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
