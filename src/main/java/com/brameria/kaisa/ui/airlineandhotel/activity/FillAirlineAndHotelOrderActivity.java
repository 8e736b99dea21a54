/*
 * Lets the user complete a combined flight-and-hotel order. It shows the outbound and return
 * flights and the hotel from the DisplayInfo passed in the intent, collects travellers, notice
 * people and an auditor, and posts the order. Travellers, notice people and the auditor arrive as
 * activity results in onActivityResult. Each traveller and each notice person becomes a row view,
 * and a list is kept in step with each layout's children. A traveller row's cost department comes
 * back instead as an EventBus DempBean event, applied to the row that last opened the department
 * screen. Submitting requires an auditor and builds one request map from the trip, the rows and
 * the logged-in user.
 */
package com.brameria.kaisa.ui.airlineandhotel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.bean.UserInfo;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.spfs.SharedPrefHelper;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.airlineandhotel.entity.AirAndHotelInfo;
import com.brameria.kaisa.ui.airlineandhotel.entity.DisplayInfo;
import com.brameria.kaisa.ui.airlineandhotel.entity.HotelInfo;
import com.brameria.kaisa.ui.airlineandhotel.orderbean.DispplayTrip;
import com.brameria.kaisa.ui.airlineandhotel.orderbean.NotifierPerson;
import com.brameria.kaisa.ui.airlineandhotel.orderbean.PahHomePageVO;
import com.brameria.kaisa.ui.airlineandhotel.orderbean.TTravelItinerary;
import com.brameria.kaisa.ui.airlineandhotel.resultbean.PahOrderInfo;
import com.brameria.kaisa.ui.airticket.activity.FillAirTicketOrderActivity;
import com.brameria.kaisa.ui.airticket.activity.AuditorActivity;
import com.brameria.kaisa.ui.airticket.bean.AuditorBean;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.ui.mine.activity.DepartmentActivity;
import com.brameria.kaisa.ui.mine.activity.PassengerActivity;
import com.brameria.kaisa.ui.mine.bean.DempBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.brameria.kaisa.ui.mine.bean.PassengerBean;
import com.brameria.kaisa.widget.CustomDialog;
import com.brameria.kaisa.widget.NoticePeopleLayout;
import com.brameria.kaisa.widget.PassengerLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FillAirlineAndHotelOrderActivity extends BaseActivity {


    /**
     * Each view field below is assigned directly by the ButterKnife binder, which is why none of
     * them is private. They are usable only after bind has run, and they are null again once its
     * unbinder runs.
     */
    @BindView(R.id.title_Bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_goairlineName_airline_and_hotel_order)
    TextView mTvGoairlineName;
    @BindView(R.id.tv_goairlineMode_airline_and_hotel_order)
    TextView mTvGoairlineMode;
    @BindView(R.id.tv_goairlineTime_airline_and_hotel_order)
    TextView mTvGoairlineTime;
    @BindView(R.id.tv_goStartTime_air_and_hotel_order)
    TextView mTvGoStartTime;
    @BindView(R.id.tv_goOrgterm_air_and_hotel_order)
    TextView mTvGoOrgterm;
    @BindView(R.id.tv_goArrviTime_air_and_hotel_order)
    TextView mTvGoArrviTime;
    @BindView(R.id.tv_goDetterm_air_and_hotel_order)
    TextView mTvGoDetterm;
    @BindView(R.id.tv_goAirCangWei_air_and_hotel_order)
    TextView mTvGoAirCangWei;
    @BindView(R.id.tv_backairlineName_airline_and_hotel_order)
    TextView mTvBackairlineName;
    @BindView(R.id.tv_backairlineMode_airline_and_hotel_order)
    TextView mTvBackairlineMode;
    @BindView(R.id.tv_backairlineTime_airline_and_hotel_order)
    TextView mTvBackairlineTime;
    @BindView(R.id.tv_backStartTime_air_and_hotel_order)
    TextView mTvBackStartTime;
    @BindView(R.id.tv_backOrgterm_air_and_hotel_order)
    TextView mTvBackOrgterm;
    @BindView(R.id.tv_backArrviTime_air_and_hotel_order)
    TextView mTvBackArrviTime;
    @BindView(R.id.tv_backDetterm_air_and_hotel_order)
    TextView mTvBackDetterm;
    @BindView(R.id.tv_backAirCangWei_air_and_hotel_order)
    TextView mTvBackAirCangWei;
    @BindView(R.id.tv_hotelAddress_airline_and_hotel_order)
    TextView mTvHotelAddress;
    @BindView(R.id.tv_hotelNmae_airline_and_hotel_order)
    TextView mTvHotelNmae;
    @BindView(R.id.tv_hotelStar_airline_and_hotel_order)
    TextView mTvHotelStar;
    @BindView(R.id.tv_hoteldetail_airline_and_hotel_order)
    TextView mTvHoteldetail;
    @BindView(R.id.tv_include_service_airline_and_hotel_order)
    TextView mTvIncludeService;
    @BindView(R.id.tv_checkin_time_airline_and_hotel_order)
    TextView mTvCheckinTime;
    @BindView(R.id.tv_totalday_air_and_hotel_order)
    TextView mTvTotalday;
    @BindView(R.id.tv_checkout_time_airline_and_hotel_order)
    TextView mTvCheckoutTime;
    @BindView(R.id.tv_roomNum_aah_order)
    TextView mTvRoomNum;
    @BindView(R.id.tv_adult_label)
    TextView mTvAdultLabel;
    @BindView(R.id.tv_adult_fillOrder_air_and_hotel)
    TextView mTvAdultFill;
    @BindView(R.id.tv_child_fillOrder_air_and_hotel)
    TextView mTvChildFill;
    @BindView(R.id.tv_addEmployees_fillOrder_air_and_hotel)
    TextView mTvAddEmployeesFillOrder;
    @BindView(R.id.tv_addCommon_fillOrder_air_and_hotel)
    TextView mTvAddCommonFill;
    @BindView(R.id.ll_passenger_fillOrder_air_and_hotel)
    LinearLayout mLlPassengerFill;
    @BindView(R.id.ll_noticePeople_fillOrder_air_and_hotel)
    LinearLayout mLlNoticePeopleFill;
    @BindView(R.id.add_passenger_fillOrder_air_and_hotel)
    TextView mAddPassenger;
    @BindView(R.id.tv_notice_fillOrder_air_and_hotel)//通知人提醒
    TextView mTvNoticeFill;
    @BindView(R.id.tv_addEmployees_notice)
    TextView mTvAddEmployeesNotice;
    @BindView(R.id.tv_addCommon_notice)
    TextView mTvAddCommonNotice;
    @BindView(R.id.lab_clearForm_fillOrder_air_and_hotel)
    TextView mLabClearForm;
    @BindView(R.id.tv_clearForm_fillOrder_air_and_hotel)
    TextView mTvClearForm;
    @BindView(R.id.rl_payMethod_fillOrder_air_and_hotel)
    RelativeLayout mRlPayMethod;
    @BindView(R.id.lab_auditorName_fillOrder_air_and_hotel)
    TextView mLabAuditor;
    @BindView(R.id.tv_auditorName_fillOrder_air_and_hotel)
    TextView mTvAuditorName;
    @BindView(R.id.rl_auditor_fillOrder_air_and_hotel)
    RelativeLayout mRlAuditor;
    @BindView(R.id.tv_auditorTel_fillOrder_air_and_hotel)
    TextView mTvAuditorTel;
    @BindView(R.id.tv_auditorEmail_fillOrder_air_and_hotel)
    TextView mTvAuditorEmail;
    @BindView(R.id.ll_checkman)
    LinearLayout mLlCheckman;
    @BindView(R.id.tv_totalprice_airline_and_hotel_order)
    TextView mTvTotalprice;
    @BindView(R.id.tv_commit_airline_and_hotel_order)
    TextView mTvCommit;

    /**
     * Request codes for the pickers. onActivityResult dispatches on them, so the three values must
     * stay distinct.
     */
    public static final int CODE_ADD_PASSENGER = 1101;
    public static final int CODE_ADD_PASSENGER_NOTICE = 1102;
    public static final int CODE_ADD_AUDITOR = 1103;


    /**
     * Travellers in the same order and count as the PassengerLayout rows in mLlPassengerFill. The
     * add-traveller click indexes the layout by this list's size, so the two must stay in step.
     */
    private List<PassengerBean> upPassengers = new ArrayList<>();
    /**
     * Notice people, kept in step with the NoticePeopleLayout rows in mLlNoticePeopleFill in the
     * same way. submitOrder reads notice people from this list, but it reads travellers from the
     * rows.
     */
    private List<PassengerBean> noticePersions = new ArrayList<>();

    /**
     * Set only from the auditor picker's result; submitOrder refuses to run while it is null.
     */
    private AuditorBean auditor;


	/**
	 * Stays null unless the intent carried the args_airline_and_hotel extra. initDate and
	 * submitOrder dereference it without a check.
	 */
	private DisplayInfo result;//上一个页面传过来的


    /**
     * Read from the TRIPMODE extra; its first two characters go into the title, so it must hold at
     * least two.
     */
    private String tripMode;//行程类型
    /**
     * Read from the ROOMNUMBERS extra as text and parsed with Integer.parseInt only at submit
     * time.
     */
    private String roomNum;//房间数

    @Override
    public void setContentLayout() {
        // The content view must be set before binding, since ButterKnife finds the views in it.
        setContentView(R.layout.activity_fill_airline_and_hotel_order);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // onMessage receives the department chosen in DepartmentActivity; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Must run before the title line and initDate, which read tripMode and result.
        getArgs();
        mTitleBar.setBack(true);
        // Appends tripMode's first two characters to the fixed "fill in order" prefix; a null or
        // one-character tripMode throws here.
        mTitleBar.setTitle("填写订单-"+tripMode.substring(0,2));

       initDate();

    }

    /**
     * Fills the flight and hotel views from result once, at start-up. Every split below is read at
     * index 1, so a string missing its separator throws ArrayIndexOutOfBoundsException.
     */
    private void initDate() {
        AirAndHotelInfo.GoDisplayTrip goDisplayTrip = result.getAirAndHotelInfo().getGoDisplayTrip();
        AirAndHotelInfo.BackDisplayTrip backDisplayTrip = result.getAirAndHotelInfo().getBackDisplayTrip();
        // The airline string holds two '$'-separated parts: part 0 goes to the mode view and part
        // 1 to the name view, so "X$Y" shows mode X and name Y. The dollar sign is escaped because
        // split takes a regular expression.
        String[] goAirline = goDisplayTrip.getAirline().split("\\$");
        String[] backAirline = backDisplayTrip.getAirline().split("\\$");
        // City strings are split on '^', also escaped for the regex; only part 1 is used, cut to
        // its first two characters below.
        String[] goOrgCity = goDisplayTrip.getOrgcity().split("\\^");
        String[] backOrgCity = backDisplayTrip.getOrgcity().split("\\^");
        String[] goDetCity = goDisplayTrip.getDetcity().split("\\^");
        String[] backDetCity = backDisplayTrip.getDetcity().split("\\^");

        mTvGoairlineName.setText(goAirline[1]);
        mTvBackairlineName.setText(backAirline[1]);

        mTvGoairlineMode.setText(goAirline[0]);
        mTvBackairlineMode.setText(backAirline[0]);


        // In a date written as yyyy-MM-dd, characters 5 to 9 are the MM-dd part, so only month and
        // day show. The string needs at least ten characters or substring throws.
        mTvGoairlineTime.setText(result.getStartdate().substring(5,10));
        mTvBackairlineTime.setText(result.getEnddate().substring(5,10));

        mTvGoStartTime.setText(goDisplayTrip.getStarttime());
        mTvBackStartTime.setText(backDisplayTrip.getStarttime());

        mTvGoArrviTime.setText(goDisplayTrip.getArrvitime());
        mTvBackArrviTime.setText(backDisplayTrip.getArrvitime());

        //城市名前两字 + 航站楼
        mTvGoOrgterm.setText(goOrgCity[1].substring(0,2)+goDisplayTrip.getOrgterm());
        // A city part shorter than two characters throws StringIndexOutOfBoundsException in
        // substring(0,2), here and on the three neighbouring lines.
        mTvBackOrgterm.setText(backOrgCity[1].substring(0,2)+backDisplayTrip.getOrgterm());

        mTvGoDetterm.setText(goDetCity[1].substring(0,2)+goDisplayTrip.getDetterm());
        mTvBackDetterm.setText(backDetCity[1].substring(0,2)+backDisplayTrip.getDetterm());
        //go舱位
        if (StringUtil.isNotNull(goDisplayTrip.getCangweiDesc())) {

            // When StringUtil.isNotNull rejects the cangwei description, the view keeps whatever
            // text the layout gave it.
            mTvGoAirCangWei.setText(goDisplayTrip.getCangweiDesc());
        }
        //back舱位
        if (StringUtil.isNotNull(backDisplayTrip.getCangweiDesc())) {
            mTvBackAirCangWei.setText(backDisplayTrip.getCangweiDesc());
        }


        //酒店信息
        HotelInfo hotelInfo = result.getAirAndHotelInfo().getHotelInfo();//上一个页面传来的酒店
        // The address view shows the package's destination city, not a street address; the hotel's
        // own address goes into the name view after three spaces.
        mTvHotelAddress.setText(result.getAirAndHotelInfo().getDetcity());
        mTvHotelNmae.setText(hotelInfo.getHotelname()+"   "+hotelInfo.getAddress());
        mTvHotelStar.setText(hotelInfo.getStar());//几星级

        // The detail and service views come from result's recommended hotel, not from hotelInfo
        // above. Services read as breakfast, then broadband, joined by "/".
        mTvHoteldetail.setText(result.getRecommendHotel().getName());

        mTvIncludeService.setText(result.getRecommendHotel().getBreakfast()+"/"+result.getRecommendHotel().getBroadband());

    }

    /**
     * All three arguments are read only when the DisplayInfo extra exists; without it, all three
     * fields stay null.
     */
    private void  getArgs(){
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("args_airline_and_hotel")) {
                result = (DisplayInfo) intent.getSerializableExtra("args_airline_and_hotel");
                tripMode = intent.getStringExtra("TRIPMODE");
                roomNum = intent.getStringExtra("ROOMNUMBERS");
			}
        }
    }
    /**
     * Connectivity changes are ignored here; doSubmitOrderRequest checks the network itself at the
     * moment of sending.
     */
    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    /**
     * This id list must match the views the binder gives listeners to. Every click on them lands
     * here and is told apart by id.
     */
    @Override
    @OnClick({R.id.tv_adult_fillOrder_air_and_hotel, R.id.tv_child_fillOrder_air_and_hotel,
            R.id.tv_addEmployees_fillOrder_air_and_hotel, R.id.tv_addCommon_fillOrder_air_and_hotel,
            R.id.ll_passenger_fillOrder_air_and_hotel, R.id.add_passenger_fillOrder_air_and_hotel,
            R.id.tv_addEmployees_notice, R.id.tv_addCommon_notice,
            R.id.lab_clearForm_fillOrder_air_and_hotel, R.id.tv_clearForm_fillOrder_air_and_hotel,
            R.id.rl_payMethod_fillOrder_air_and_hotel, R.id.lab_auditorName_fillOrder_air_and_hotel,
            R.id.ll_checkman, R.id.tv_commit_airline_and_hotel_order, R.id.rl_auditor_fillOrder_air_and_hotel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addCommon_fillOrder_air_and_hotel://添加乘机人
                Bundle isArgsBack = new Bundle();
                isArgsBack.putBoolean("args_isback_passenger", true);
                // When rows exist, the picker opens only if the last row reports it can accept
                // another traveller; with two rows it checks child 1. If that row is not ready,
                // the click does nothing and shows no message.
                if (upPassengers.size() > 0) {
                    //最后填写完后才可以添加新乘客
                    PassengerLayout child = (PassengerLayout) mLlPassengerFill.getChildAt(upPassengers.size() - 1);
                    if (child!=null&&child.isCanBeAdded()) {

                        UIManager.turnToActForresult(FillAirlineAndHotelOrderActivity.this, PassengerActivity.class, CODE_ADD_PASSENGER, isArgsBack);
                    }
                } else if (upPassengers.size() == 0) {
                    UIManager.turnToActForresult(FillAirlineAndHotelOrderActivity.this, PassengerActivity.class, CODE_ADD_PASSENGER, isArgsBack);
                }
                break;
            case R.id.tv_addCommon_notice://添加通知人
                Bundle isArgsBack1 = new Bundle();
                isArgsBack1.putBoolean("args_isback_passenger_notice", true);
                // Same rule as for travellers, applied to the last notice-person row; the choice
                // returns under CODE_ADD_PASSENGER_NOTICE.
                if (noticePersions.size() > 0) {
                    //最后填写完后才可以添加新通知人
                    NoticePeopleLayout child = (NoticePeopleLayout) mLlNoticePeopleFill.getChildAt(noticePersions.size() - 1);
                    if (child!=null&&child.isCanBeAdded()) {

                        UIManager.turnToActForresult(FillAirlineAndHotelOrderActivity.this, PassengerActivity.class, CODE_ADD_PASSENGER_NOTICE, isArgsBack1);
                    }
                } else if (noticePersions.size() == 0) {
                    UIManager.turnToActForresult(FillAirlineAndHotelOrderActivity.this, PassengerActivity.class, CODE_ADD_PASSENGER_NOTICE, isArgsBack1);
                }
                break;
            case R.id.rl_auditor_fillOrder_air_and_hotel://点击审核人
                // The auditor screen is given the travellers' ids, so at least one traveller must
                // be present first.
                if (upPassengers.size() == 0) {
                    showToast(getString(R.string.please_add_up_passenger));
                    return;
                }
                // Each non-empty user id is followed by a comma: ids a, empty, b give "a,b,". If
                // every id is empty, an empty string is sent.
                StringBuilder sbIds = new StringBuilder();
                for (int i = 0; i < upPassengers.size(); i++) {
                    //账号不为空
                    if (!StringUtil.isNullOrEmpty(upPassengers.get(i).getUserid())) {
                        sbIds.append(upPassengers.get(i).getUserid());
                        sbIds.append(",");
                    }
                }

                Bundle argsKeyword = new Bundle();
                argsKeyword.putString("args_ids_uppassenger", sbIds.toString());
                // The chosen auditor comes back under CODE_ADD_AUDITOR in onActivityResult.
                UIManager.turnToActForresult(FillAirlineAndHotelOrderActivity.this, AuditorActivity.class, CODE_ADD_AUDITOR, argsKeyword);

                break;

			case R.id.tv_commit_airline_and_hotel_order:
				//提交订单
				submitOrder();
				break;

        }
    }






	/**
	 * 提交订单
	 */
	private void submitOrder() {
		// Assembles the order from the trip, the passenger rows, the notice people and the
		// auditor. roomNum must be an integer string. The order is paid by company monthly
		// settlement, which needs an auditor.
		if (auditor == null) {
			// Stops with a prompt to add an auditor before anything is built.
			showToast("请添加审核人");
			return;
		}
		// Both trips are read from the same result object that initDate displayed.
		AirAndHotelInfo.GoDisplayTrip goTrip = result.getAirAndHotelInfo().getGoDisplayTrip();
		AirAndHotelInfo.BackDisplayTrip backTrip = result.getAirAndHotelInfo().getBackDisplayTrip();

		//向服务器提交的日期格式
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// One format yields the date only, the other the date plus hours and minutes; both use the
		// device's default time zone.
		SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Each leg's Date objects are read once as millisecond values and wrapped in new Dates
        // below; a null start or arrival date throws here.
        long goStartDate = goTrip.getStartdate().getTime();
        long goArrvidate = goTrip.getArrvidate().getTime();
        long backStartDate = backTrip.getStartdate().getTime();
        long backArrvidate = backTrip.getArrvidate().getTime();
		// The request carries a list of PahHomePageVO, but this method always sends exactly one,
		// holding one outbound and one return trip, each in its own list.
		List<PahHomePageVO> pahHomePageVOs = new ArrayList<>();//整个订单的数据请求
		PahHomePageVO pahHomePageVO = new PahHomePageVO();//表示请求item
		DispplayTrip goDispplayTrip = new DispplayTrip();
		List<DispplayTrip> goDispplayTripList = new ArrayList<>();

		DispplayTrip backDispplayTrip = new DispplayTrip();
		List<DispplayTrip> backDispplayTripList = new ArrayList<>();



		//go

		goDispplayTrip.airline =goTrip.getAirline();
		goDispplayTrip.orgcity = goTrip.getOrgcity();
		goDispplayTrip.detcity = goTrip.getDetcity();
		//back
		backDispplayTrip.airline =backTrip.getAirline();
		backDispplayTrip.orgcity = backTrip.getOrgcity();
		backDispplayTrip.detcity = backTrip.getDetcity();

		//go
		goDispplayTrip.startdate = simpleDateFormat.format(new Date(goStartDate));
		// starttime and arrvitime hold the full date and time rather than the clock time alone,
		// because the second format includes the date.
		goDispplayTrip.starttime = simpleDateFormat1.format(new Date(goStartDate));
		goDispplayTrip.arrvidate = simpleDateFormat.format(new Date(goArrvidate));
		goDispplayTrip.arrvitime = simpleDateFormat1.format(new Date(goArrvidate));
		//back
		backDispplayTrip.startdate = simpleDateFormat.format(new Date(backStartDate));
		backDispplayTrip.starttime = simpleDateFormat1.format(new Date(backStartDate));
		backDispplayTrip.arrvidate = simpleDateFormat.format(new Date(backArrvidate));
		backDispplayTrip.arrvitime = simpleDateFormat1.format(new Date(backArrvidate));

		//go
		goDispplayTrip.cangwei = goTrip.getCangwei();
		goDispplayTrip.planetype = goTrip.getPlanetype();
		goDispplayTrip.orgterm = goTrip.getOrgterm();
		goDispplayTrip.detterm = goTrip.getDetterm();
		// Price and both taxes are copied per leg exactly as read from the trip; no total is
		// worked out here.
		goDispplayTrip.price = goTrip.getPrice();
		goDispplayTrip.taxfee = goTrip.getTaxfee();
		goDispplayTrip.fueltax = goTrip.getFueltax();
		//back
		backDispplayTrip.cangwei = backTrip.getCangwei();
		backDispplayTrip.planetype = backTrip.getPlanetype();
		backDispplayTrip.orgterm = backTrip.getOrgterm();
		backDispplayTrip.detterm = backTrip.getDetterm();
		backDispplayTrip.price = backTrip.getPrice();
		backDispplayTrip.taxfee = backTrip.getTaxfee();
		backDispplayTrip.fueltax = backTrip.getFueltax();

		//总
		goDispplayTripList.add(goDispplayTrip);
		backDispplayTripList.add(backDispplayTrip);
		pahHomePageVO.orgcity = result.getAirAndHotelInfo().getOrgcity();
		pahHomePageVO.detcity = result.getAirAndHotelInfo().getDetcity();
		pahHomePageVO.goDispplayTrip = goDispplayTripList;
		pahHomePageVO.backDispplayTrip = backDispplayTripList;

		// A roomNum of "2" becomes 2; null or non-numeric text throws NumberFormatException and
		// nothing is sent.
		pahHomePageVO.roomCounts = Integer.parseInt(roomNum);

		// Company, hotel, room and both product ids are copied unchanged from result's package
		// info.
		pahHomePageVO.compid = result.getAirAndHotelInfo().getCompid();
		pahHomePageVO.hotelid = result.getAirAndHotelInfo().getHotelid();
		pahHomePageVO.roomid = result.getAirAndHotelInfo().getRoomid();
		pahHomePageVO.productprId = result.getAirAndHotelInfo().getProductprId();
		pahHomePageVO.productAId = result.getAirAndHotelInfo().getProductAId();

		pahHomePageVOs.add(pahHomePageVO);




		//乘客
		List<TTravelItinerary> passengerInfo = new ArrayList<>();
		// Travellers are taken from the row views through getPassenger, not from upPassengers.
		// Every child of mLlPassengerFill must be a PassengerLayout or the cast throws.
		List<PassengerBean> passengersSubmit = new ArrayList<>();
		for (int i = 0; i < mLlPassengerFill.getChildCount(); i++) {
			PassengerLayout passengerLayout = (PassengerLayout) mLlPassengerFill.getChildAt(i);
			PassengerBean passenger = passengerLayout.getPassenger();
			passengersSubmit.add(passenger);
		}


		// One itinerary entry per row, in row order. Name, id type, id number, phone and email
		// come from the passenger; passengerType and handlingperson are the same fixed strings for
		// everyone.
		for (int i = 0; i < passengersSubmit.size(); i++) {

			TTravelItinerary tTravelItinerary = new TTravelItinerary();
			tTravelItinerary.passengerName = passengersSubmit.get(i).getName();
			tTravelItinerary.handlingperson = "101_1!101_1";
			tTravelItinerary.passengerType = "1";
			tTravelItinerary.passengerIdtype = passengersSubmit.get(i).getIdtype();
			tTravelItinerary.passengerId = passengersSubmit.get(i).getIdnumber();
			tTravelItinerary.passengerTel = passengersSubmit.get(i).getMobilephone();
			tTravelItinerary.passengerEmail = passengersSubmit.get(i).getEmail();
			tTravelItinerary.adminName = "李四_18";

			passengerInfo.add(tTravelItinerary);
		}


		//通知人
		List<NotifierPerson> notifierInfo = new ArrayList<>();

		// A notice person is sent only if both name and mobile are non-empty; email may be empty.
		// With three entries where one lacks a phone, two are sent.
		for (int i = 0; i < noticePersions.size(); i++) {
			NotifierPerson notifierPerson = new NotifierPerson();
			if (!StringUtil.isNullOrEmpty(noticePersions.get(i).getName())&&!StringUtil.isNullOrEmpty(noticePersions.get(i).getMobilephone())) {
				//姓名不为空 && 电话不为空

				notifierPerson.name = noticePersions.get(i).getName();
				notifierPerson.tomail = noticePersions.get(i).getEmail();
				notifierPerson.totel = noticePersions.get(i).getMobilephone();

				notifierInfo.add(notifierPerson);
			}
		}


		// 1.提交个人订单
		UserInfo userInfo = softApplication.getUserInfo();
		Map<String, Object> argsMap  = new HashMap<>();
		argsMap.put("useid", userInfo.getUserId());//用户id
		argsMap.put("username", userInfo.getUserName());//用户名
		// Both the user email here and the booker email below come from the saved login account,
		// not from UserInfo.
		argsMap.put("useremail", SharedPrefHelper.getInstance().getLoginAccount());//用户邮箱
		argsMap.put("userphone", userInfo.getMobile());//用户电话
		// The single-item trip-and-hotel list goes under one key; passengers and notifiers are
		// added under their own keys below.
		argsMap.put("pahHomePagevo", pahHomePageVOs);

		argsMap.put("agreementFlag", "1");//协议标记，
		argsMap.put("compname", userInfo.getCompanyName());//客户全名
		// The booker name, phone, email and id repeat the logged-in user's details, so that user
		// is recorded as the booker.
		argsMap.put("psubscribeName", userInfo.getUserName());//代订姓名

		argsMap.put("psubscribeTel", userInfo.getMobile());//代订人电话
		argsMap.put("psubscribeEmail", SharedPrefHelper.getInstance().getLoginAccount());//代订人邮箱
		argsMap.put("psubscribeId", userInfo.getUserId());//代订人编号
		argsMap.put("proxySubscribeDate", DateUtil.getCurrentDateForSubmit());//代订日期
		argsMap.put("payMethod", "1");//支付方式
		//旅客信息
		argsMap.put("passengerInfo", passengerInfo);

		//审核人
		argsMap.put("checkMan", auditor.getUsername());//审核人姓名
		// The auditor's name, phone and email are copied from the picked bean, which was checked
		// for null at the top.
		argsMap.put("checkTel",auditor.getPhone());//审核人电话
		argsMap.put("checkEmail", auditor.getEmail());//审核人邮箱
	    argsMap.put("notifierInfo", notifierInfo);

		argsMap.put("isWhere", "1");

		// The network check and the sending both happen in doSubmitOrderRequest.
		doSubmitOrderRequest(argsMap);

	}

	private void doSubmitOrderRequest(Map<String, Object> argsMap) {
		// Without a connection, only a toast appears and the built map is dropped; the user has to
		// tap submit again.
		if (!NetUtil.isNetAvailable(getApplicationContext())) {
			showToast(getString(R.string.network_is_not_available));
		} else {
			// The progress dialog shown here is dismissed in both callbacks below, so any new
			// callback path must dismiss it too.
			showProgressDialog();
			Request request = RequestMaker.getInstance().submitAirAndHotelOrderRequest(argsMap);
			// The reply is parsed into a PahOrderInfo by a SubBaseParser built for that class.
			getNetWorkDate(request, new SubBaseParser<PahOrderInfo>(
					PahOrderInfo.class), new OnCompleteListener<PahOrderInfo>(this) {

                @Override
                public void onSuccessed(PahOrderInfo result, String resultString) {
                    dismissProgressDialog();
                    // Tells the server's answer; a refusal is told by getNetWorkDate.
                    showToast(result.getMsg());
                }

                @Override
                public void onPostFail() {
                    // A failed post only hides the dialog; the rows and the auditor are left as
                    // they were for another try.
                    dismissProgressDialog();
                }
            });

		}
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CODE_ADD_PASSENGER://添加乘客
                    // A missing args_com_passenger extra yields null, and addPassenger would then
                    // fail on the passenger's getters.
                    PassengerBean passenger = (PassengerBean) data.getSerializableExtra("args_com_passenger");
                    // The traveller picker refuses a duplicate against this list, as for flights.
                    FillAirTicketOrderActivity.mList.add(passenger);
                    addPassenger(passenger, false);
                    break;
                case CODE_ADD_PASSENGER_NOTICE:
                    PassengerBean passengerNotice = (PassengerBean) data.getSerializableExtra("args_com_passenger");
                    addNoticePeople(passengerNotice, false);
                    break;
                case CODE_ADD_AUDITOR:
                    // Replaces any earlier auditor; the three text views always show the latest
                    // choice.
                    auditor = (AuditorBean) data.getSerializableExtra("args_audito");
                    mTvAuditorName.setText(auditor.getUsername());
                    mTvAuditorTel.setText(auditor.getPhone());
                    mTvAuditorEmail.setText(auditor.getEmail());

                    break;
            }
        }
    }

    /**
     * 添加乘客，包含点删除后的添加空布局
     */
    private void addPassenger(PassengerBean passenger, boolean isAddNull) {
        // Added to the list before the row is added to the layout, so list index i keeps matching
        // child i.
        upPassengers.add(passenger);
        final PassengerLayout passengerLayout = new PassengerLayout(this);
        // The passenger object itself is the tag, which the delete listener uses to find this row
        // again.
        passengerLayout.setTag(passenger);
        // isAddNull true adds a blank row with no fields filled; the only call shown passes false.
        if (!isAddNull) {
            passengerLayout.setPassenger(passenger);
            passengerLayout.setName(passenger.getName());
            passengerLayout.setIdType(passenger.getIdtype());
            passengerLayout.setIdNum(passenger.getIdnumber());
            passengerLayout.setTel(passenger.getMobilephone());
            passengerLayout.setEmail(passenger.getEmail());
            passengerLayout.setPassengerType("1");//乘客类型设默认值
            passengerLayout.setMileageNum(passenger.getMileage());
            passengerLayout.setProjectNum(passenger.getProjectno());
            // The passenger's own department becomes the row's first cost-by choice, which the
            // department screen can replace.
            DempBean deptBean = new DempBean();
            deptBean.setOrgname(passenger.getDeptname());
            deptBean.setOrgid(passenger.getDept());
            passengerLayout.setCostBy(deptBean);
        }
        mLlPassengerFill.addView(passengerLayout);
        // Deletes the row, drops the passenger from the shared mList, then rebuilds upPassengers
        // from the rows that remain.
        passengerLayout.setOnDelPassengerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = passengerLayout.getTag();
                mLlPassengerFill.removeView(mLlPassengerFill.findViewWithTag(tag));
                FillAirTicketOrderActivity.mList.remove(passenger);
                // Rebuilt from the children rather than removed by index, so list order again
                // equals child order whichever row was deleted.
                upPassengers.clear();
                for (int i = 0; i < mLlPassengerFill.getChildCount(); i++) {
                    PassengerLayout pLayout = (PassengerLayout) mLlPassengerFill.getChildAt(i);
                    upPassengers.add(pLayout.getPassenger());

                }

            }
        });
        //费用归属
        passengerLayout.setOnCostByClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembers which row asked, because the department comes back through onMessage
                // as an event, not as an activity result.
                tagPassengerLayout = passengerLayout;
                UIManager.turnToAct(FillAirlineAndHotelOrderActivity.this, DepartmentActivity.class);
            }
        });
        //点选证件类型
        passengerLayout.setOnIdTypeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No picker opens here; only the current row is recorded.
                tagPassengerLayout = passengerLayout;

            }
        });
        passengerLayout.setOnPassengerTypeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagPassengerLayout = passengerLayout;
                //乘客类型
                tagPassengerLayout.setPassengerType("1");
                // The row's type was just reset to "1", and the dialog tells the user that infant
                // and child tickets need customer service.
                shwoTipsDialog();
            }
        });
    }

    /**
     * The row whose listener ran last; it stays null until some row's listener runs.
     */
    private PassengerLayout tagPassengerLayout;

    /**
     * Delivered on the main thread, so the row view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DempBean event) {
        // Applies to the row that last opened the department screen, if one is waiting.
        if (tagPassengerLayout != null) {
            tagPassengerLayout.setCostBy(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so that EventBus stops holding this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        // mList is static on FillAirTicketOrderActivity, so clearing it here stops this order's
        // travellers from carrying over into the next order screen.
        FillAirTicketOrderActivity.mList.clear();
    }

    /**
     * 添加通知人
     */
    private void addNoticePeople(PassengerBean passenger, boolean isAddNull) {
        // Same ordering rule as addPassenger: the list entry first, then the row.
        noticePersions.add(passenger);
        final NoticePeopleLayout pLayout = new NoticePeopleLayout(this);
        pLayout.setTag(noticePersions.size()-1);
        if (!isAddNull) {
            pLayout.setNoticePeople(passenger);
            pLayout.setName(passenger.getName());
            pLayout.setTel(passenger.getMobilephone());
            pLayout.setEmail(passenger.getEmail());

        }
        mLlNoticePeopleFill.addView(pLayout);
        pLayout.setOnDelPassengerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this exact row by reference, then rebuilds noticePersions from the
                // remaining rows in their order.
                mLlNoticePeopleFill.removeView(pLayout);
                noticePersions.clear();
                for (int i = 0; i < mLlNoticePeopleFill.getChildCount(); i++) {
                    NoticePeopleLayout pLayout = (NoticePeopleLayout) mLlNoticePeopleFill.getChildAt(i);
                    noticePersions.add(pLayout.getPassenger());

                }

            }
        });


    }

    /**
     * 乘客职工类型提示弹窗
     */
    private void shwoTipsDialog() {
        // builder is final so that the button listener can call dismiss on it.
        final CustomDialog.Builder builder = new CustomDialog.Builder(
                this);
        builder.setTitle("温馨提示").setMessage("如需购买婴儿和儿童票,请联系客服")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                builder.dismiss();
                            }
                        });
        // Shown each time the traveller type is tapped; its single button only closes it.
        builder.create().show();

    }
}
