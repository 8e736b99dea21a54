/*
 * Shows one hotel's rooms for a chosen stay, with a header above an expandable room list that
 * holds an image banner, star label, address, check-in and check-out dates and a night count.
 * setContentLayout reads the city, hotel, travel type and dates from the launching Intent, and
 * initView builds the header, attaches the room adapter and calls doHotelDetailRequest. Each
 * detail response refills the shared room list, the header fields and the banner. Choosing new
 * dates in the calendar screen updates the labels and repeats the request. showRoomDetail opens a
 * dimmed popup for one room, loads its extra services and then enables booking, which carries the
 * stay dates, the room, its first product and those services to the reservation screen.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.calendar.activity.CalendarActivity;
import com.brameria.kaisa.ui.home.holder.NetworkImageHolderView;
import com.brameria.kaisa.ui.hotel.adapter.HotelRoomAdapter;
import com.brameria.kaisa.ui.hotel.adapter.HotelRoomsAdapter;
import com.brameria.kaisa.ui.hotel.bean.HotelDetailInfo;
import com.brameria.kaisa.ui.hotel.bean.HotelDetailInfos;
import com.brameria.kaisa.ui.hotel.bean.HotelDetailResponse;
import com.brameria.kaisa.ui.hotel.bean.HotelEveryDayPriceResponse;
import com.brameria.kaisa.ui.hotel.bean.HotelOtherServices;
import com.brameria.kaisa.ui.hotel.bean.HotelOtherServicesResponse;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.utils.DateUtils;
import com.brameria.kaisa.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 酒店详情
 */
public class HotelDetailsActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * Assigned by the generated binder when setContentLayout calls ButterKnife.bind, and cleared
     * by its unbinder. They are package-private so that binder can write them, and they are null
     * before setContentLayout runs.
     */
    @BindView(R.id.tb_hotelDetails)
    TitleBar titleBar;
    @BindView(R.id.elv_rooms_hotelsDetails)
    ExpandableListView expandableListView;
    /**
     * The header views below are looked up by hand in addHeadView because they live in a
     * separately inflated header layout, not in the content view that Butter Knife searches.
     */
    private ConvenientBanner convenientBanner;
    private TextView tv_num_night_hoteldetail;
    private LinearLayout ll_hoteldetail_position, ll_hoteldetail_checkin, ll_hoteldetail_checkout;
    private TextView hoteldetail_checkin, hoteldetail_checkout, tv_hoteldetail_addressed, tv_hoteldetail_ranking, hoteldetail_level;
    private final int CODE_CHOOSE_CHECKIN = 102;
    /**
     * One request code serves both date rows, and it is the only code onActivityResult acts on.
     */
    private final int CODE_CHOOSE_CHECKOUT = 103;
    /**
     * The first four values come from the launching Intent. address, phone, lat and lon stay null
     * until showDatas copies them from a detail response, and they are forwarded as extras to the
     * location, introduction and booking screens.
     */
    private String city, hotelname, hotelId, travelType, address, phone, lat, lon;
    private String star;
    private HotelRoomAdapter roomAdapter;
    /**
     * The same list object is given to roomAdapter, so responses must clear and refill it in place
     * rather than assign a new list.
     */
    private List<HotelDetailInfo> list;
    private PopupWindow popupWindow;
    /**
     * Stay dates as strings that judgeHowNight parses with the pattern yyyy-MM-dd. They come from
     * the Intent, are defaulted in addHeadView, or are replaced after a calendar pick, and every
     * room request uses their current values.
     */
    private String dateStart;
    private String dateEnd;
    /**
     * Set by each other-services response and put into the booking Intent as a Serializable extra.
     * It holds the services of the room last loaded.
     */
    private HotelOtherServices otherServices;
    /**
     * Stays null until showDatas copies result.imgList, so the adapter first receives null from
     * initView and gets the real list after each response.
     */
    private List<String> imgList;
    /**
     * The room shown in the current popup. The booking click reads it, so showRoomDetail must have
     * set it before the reserve button can be tapped.
     */
    private HotelDetailInfo hotelDetailInfo;
    private HotelRoomsAdapter roomsAdapter;

    /**
     * Views are bound right after setContentView because Butter Knife looks the ids up in the
     * content view. Missing extras leave the fields null, and when both dates are empty,
     * addHeadView fills them in.
     */
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_hotel_details);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            city = intent.getStringExtra("city");
            hotelname = intent.getStringExtra("hotelname");
            hotelId = intent.getStringExtra("hotelId");
            travelType = intent.getStringExtra("travelType");
            dateStart = intent.getStringExtra("dateStart");
            dateEnd = intent.getStringExtra("dateEnd");

        }
    }

    /**
     * The order matters. addHeadView must run first because it finds the header TextViews written
     * below and may replace empty dates, which the labels and judgeHowNight then use. The request
     * runs last so its callback finds the adapter, list and banner already in place.
     */
    @Override
    public void initView() {
        titleBar.setTitle(hotelname);
        titleBar.setBack(true);
        addHeadView();

        list = new ArrayList<>();
       roomAdapter = new HotelRoomAdapter(this, list);
        // Gives the adapter the stay parameters it needs. This call is repeated after every
        // response with the dates and images current at that time.
        roomAdapter.getHotelReserveInfo(city,hotelname,hotelId,travelType,dateStart,dateEnd,imgList);
        expandableListView.setAdapter(roomAdapter);
        //隐藏expandableListView的箭头
        expandableListView.setGroupIndicator(null);


        // The labels are written from the final dates, which repeats what addHeadView already set
        // in the defaulted case and covers the case where both dates came from the Intent.
        hoteldetail_checkin.setText(DateUtil.formatTime(this, dateStart));
        hoteldetail_checkout.setText(DateUtil.formatTime(this, dateEnd));
        judgeHowNight(dateStart, dateEnd);

        doHotelDetailRequest();
    }

    //添加头布局
    private void addHeadView() {
        // Inflated with no parent. The header joins the list only at the end through
        // addHeaderView, after its fields and listeners are set.
        View head = View.inflate(this, R.layout.head_lv_hotel_details, null);
        //轮播图
        convenientBanner = (ConvenientBanner) head.findViewById(R.id.convenientBanner_hotelDetails);
        //酒店详情介绍
        View rl_introduceHotelDetail = head.findViewById(R.id.rl_introduce_hotelDetails);
        // Header clicks go to this activity's onClick, which switches on the view id. Popup
        // buttons use HotelDetailListener instead.
        rl_introduceHotelDetail.setOnClickListener(this);
        //酒店排名
        tv_hoteldetail_ranking = (TextView) head.findViewById(R.id.tv_hoteldetail_ranking);
        //酒店区域
        ll_hoteldetail_position = (LinearLayout) head.findViewById(R.id.ll_hoteldetail_position);
        hoteldetail_level = (TextView) head.findViewById(R.id.tv_hoteldetail_level);
        //酒店地址
        tv_hoteldetail_addressed = (TextView) head.findViewById(R.id.tv_hoteldetail_addressed);
        //酒店日期入住和退房
        ll_hoteldetail_position.setOnClickListener(this);
        ll_hoteldetail_checkin = (LinearLayout) head.findViewById(R.id.ll_hoteldetail_checkin);
        ll_hoteldetail_checkout = (LinearLayout) head.findViewById(R.id.ll_hoteldetail_checkout);
        hoteldetail_checkin = (TextView) head.findViewById(R.id.tv_hoteldetail_checkin);
        hoteldetail_checkout = (TextView) head.findViewById(R.id.tv_hoteldetail_checkout);
        tv_num_night_hoteldetail = (TextView) head.findViewById(R.id.tv_num_night_hoteldetail);

        ll_hoteldetail_checkin.setOnClickListener(this);
        ll_hoteldetail_checkout.setOnClickListener(this);
     // A stay is defaulted only when both dates are empty: check-in becomes today and check-out
     // today plus one day, so the night label shows 1晚. If just one date is missing, nothing is
     // filled in here.
     if (TextUtils.isEmpty(dateStart) && TextUtils.isEmpty(dateEnd)) {

            dateStart = DateUtil.getCurrentDate();
            hoteldetail_checkin.setText(DateUtil.formatTime(this, DateUtil.getCurrentDate()));
            //计算后一天的日期
            Date dateNow = new Date();
            /*第二个参数代表加几天，如果需要减几天，则第二个参数设置为负数就可以了*/
            Date date = DateUtil.addDate(dateNow, 1);//增加一天
            String format = DateUtil.getDate(date);

            dateEnd = format;
            hoteldetail_checkout.setText(DateUtil.formatTime(this, dateEnd));

            judgeHowNight(dateStart, dateEnd);
        }
        // addHeadView runs before setAdapter in initView, which ListView on older Android versions
        // requires for header views.
        expandableListView.addHeaderView(head);
    }

    /**
     * 添加数据
     */
    private List<String> getBannerImages() {
        List<String> list = new ArrayList<>();
        list.add("http://img2.imgtn.bdimg.com/it/u=3093785514,1341050958&fm=21&gp=0.jpg");
        list.add("http://img2.3lian.com/2014/f2/37/d/40.jpg");
        list.add("http://d.3987.com/sqmy_131219/001.jpg");
        list.add("http://img2.3lian.com/2014/f2/37/d/39.jpg");
        list.add("http://f.hiphotos.baidu.com/image/h%3D200/sign=1478eb74d5a20cf45990f9df460b4b0c/d058ccbf6c81800a5422e5fdb43533fa838b4779.jpg");
        list.add("http://f.hiphotos.baidu.com/image/pic/item/09fa513d269759ee50f1971ab6fb43166c22dfba.jpg");
        return list;
    }

    @Override
    public void onNetChanged(boolean isConnected, boolean isNetAvailable) {

    }

    /**
     * The banner scrolls on its own only while the activity is in the foreground, turning every
     * 3000 ms, and onPause stops it.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(3000);
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    /**
     * Handles the four header rows registered in addHeadView. The location and introduction
     * screens receive lat, lon, address and phone, which are null if no detail response has
     * arrived yet.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_hoteldetail_position:
                Intent locationIntent = new Intent(this, HotelLocationActivity.class);
                locationIntent.putExtra("hotelname", hotelname);
                locationIntent.putExtra("lat", lat);
                locationIntent.putExtra("lon", lon);
                startActivity(locationIntent);
                break;
            case R.id.rl_introduce_hotelDetails:
                intent = new Intent(this, HotelIntroduceActivity.class);
                intent.putExtra("hotelId", hotelId);
                intent.putExtra("address", address);
                intent.putExtra("phone", phone);
                intent.putExtra("hotelname", hotelname);
                intent.putExtra("lat", lat);
                intent.putExtra("lon", lon);
                startActivity(intent);
                break;
            // Check-in opens the calendar with no date, while check-out passes the current
            // dateStart as args_date. Both screens send back the pair of dates together.
            case R.id.ll_hoteldetail_checkin:
                Bundle argsDate = new Bundle();
                argsDate.putBoolean("args_isretrun", true);
                argsDate.putString("hoteldate", "hoteldate");
                // Both date rows start the calendar with request code CODE_CHOOSE_CHECKOUT, so both
                // return through the single case in onActivityResult, which always replaces check-in
                // and check-out together.
                UIManager.turnToActForresult(this, CalendarActivity.class, CODE_CHOOSE_CHECKOUT, argsDate);
                break;
            case R.id.ll_hoteldetail_checkout:
                Bundle returnDate = new Bundle();
                returnDate.putBoolean("args_isretrun", true);
                returnDate.putString("args_date", dateStart);
                returnDate.putString("hoteldate", "hoteldate");
                UIManager.turnToActForresult(this, CalendarActivity.class, CODE_CHOOSE_CHECKOUT, returnDate);
                break;
        }
    }

    //数据接口
    private void doHotelDetailRequest() {
        // When no network is available, nothing happens and the current list and labels stay as
        // they are. Otherwise a progress dialog is shown, and both callbacks dismiss it. The
        // request uses the current dateStart and dateEnd, so callers must update those first.
        LogUtil.log("-----imgList--------" + imgList);
        if (NetUtil.isNetAvailable(getApplicationContext())) {
            showProgressDialog();
            Request request = RequestMaker.getInstance().getHotelDetailRequest(city, dateStart, dateEnd, travelType, softApplication.getUserInfo().getCompanyName(), hotelId, hotelname);
            getNetWorkDate(request, new SubBaseParser<HotelDetailResponse>(HotelDetailResponse.class), new OnCompleteListener<HotelDetailResponse>(this) {
                @Override
                public void onSuccessed(HotelDetailResponse result, String resultString) {
                    dismissProgressDialog();
                    // The list is refilled in place because roomAdapter holds this same object.
                    // Assigning a new list would leave the adapter showing the old rooms.
                    list.clear();

                    list.addAll(result.getRoomList());

                    // showDatas runs before the adapter refresh so that imgList and the hotel
                    // fields are current when they are passed to the adapter.
                    showDatas(result);
                    roomAdapter.getHotelReserveInfo(city,hotelname,hotelId,travelType,dateStart,dateEnd,imgList);
                    roomAdapter.notifyDataSetChanged();
                    // Works as an accordion: expanding one group collapses every other expanded
                    // group. For example, with group 2 open, expanding group 0 collapses group 2.
                    // The listener is set again on each response and replaces the earlier one.
                    expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                        @Override
                        public void onGroupExpand(int groupPosition) {
                            for (int i = 0; i < expandableListView.getExpandableListAdapter().getGroupCount(); i++) {
                                if (expandableListView.isGroupExpanded(i) && i != groupPosition) {
                                    expandableListView.collapseGroup(i);
                                }
                            }
                        }
                    });
                    // The first room opens after every load, and the listener just set fires for
                    // it and closes any group left open.
                    expandableListView.expandGroup(0);

                    LogUtil.log("--22222222222222---imgList--------" + String.valueOf(imgList));
                    //添加轮播图
                    convenientBanner.setPages(
                            new CBViewHolderCreator<NetworkImageHolderView>() {
                                @Override
                                public NetworkImageHolderView createHolder() {
                                    return new NetworkImageHolderView();
                                }
                            }, result.imgList)
                            //小圆点
                            .setPageIndicator(new int[]{R.mipmap.ico_dot_not_selected, R.mipmap.ico_dot_selected});
                }

                @Override
                public void onPostFail() {
                    dismissProgressDialog();
                }
            });
        }
    }

    //请求接口后的处理
    public void showDatas(HotelDetailResponse result) {
        imgList = result.imgList;
        LogUtil.log("-----imgList--------" + imgList);
        address = result.address;
        phone = result.phone;
        lat = result.lat;
        lon = result.lon;
        star = result.star;
        //酒店星级
        switch (star) {
            case "0":
                tv_hoteldetail_ranking.setText("无星级");
                break;
            case "1":
                tv_hoteldetail_ranking.setText("无星级");
                break;
            case "2":
                tv_hoteldetail_ranking.setText("二星级");
                break;
            case "3":
                tv_hoteldetail_ranking.setText("三星级");
                break;
            case "4":
                tv_hoteldetail_ranking.setText("四星级");
                break;
            case "5":
                tv_hoteldetail_ranking.setText("五星级");
                break;
            default:
                tv_hoteldetail_ranking.setText("不限");
                break;
        }
        tv_hoteldetail_addressed.setText(address);
    }

    /**
     * Only RESULT_OK with CODE_CHOOSE_CHECKOUT is handled, so cancelled picks and other codes
     * change nothing. The calendar returns both dates in one extra, with check-in before the comma
     * and check-out after it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_CHOOSE_CHECKOUT:
                    String date_round_trip = data.getStringExtra("date_round_trip");
                    String[] split = date_round_trip.split(",");
                    // A stay needs at least one night, so equal dates are rejected before the
                    // fields, labels, night count or request are changed.
                    if (split[0].equals(split[1])) {
                        showToast("入店和离店日期不能是同一天");
                        return;
                    }
                    // Once the pair is accepted, the fields, both labels, the night count and a
                    // fresh room request all take the new dates.
                    dateStart = split[0];
                    dateEnd = split[1];
                    hoteldetail_checkin.setText(DateUtil.formatTime(this, dateStart));
                    hoteldetail_checkout.setText(DateUtil.formatTime(this, dateEnd));
                    judgeHowNight(dateStart, dateEnd);
                    doHotelDetailRequest();
                    break;
            }
        }
    }

    //判断入住多少晚
    public void judgeHowNight(String dateStart, String dateEnd) {
        long startTime = DateUtils.getMiltime(dateStart, "yyyy-MM-dd");
        long endTime = DateUtils.getMiltime(dateEnd, "yyyy-MM-dd");
        long days = endTime - startTime;
        String dayString = getStringFromMillisSeconds(days);
        tv_num_night_hoteldetail.setText(dayString);

    }

    //计算晚数
    public String getStringFromMillisSeconds(long millisSeconds) {
        //单位为天
        long dayed = millisSeconds / 1000 / 60 / 60 / 24;
        String result = dayed + "晚";
        return result;
    }

    //跳转房间详情
    public void showRoomDetail(final HotelDetailInfo hotelDetailInfo, final List<String> imglist) {
        this.hotelDetailInfo = hotelDetailInfo;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        View view1 = LayoutInflater.from(this).inflate(
                R.layout.t_popup_hoteldetail, null);
        popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setContentView(view1);
        // A background drawable is set so that, on older Android versions, the popup can close on
        // outside touches and Back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 5, 5);

        view1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                }
                return false;
            }
        });
        //房间详情
        TextView tv_RoomsName = (TextView) view1.findViewById(R.id.tv_rooms_name);
        TextView tv_RoomsDelete = (TextView) view1.findViewById(R.id.tv_rooms_delete);
        ConvenientBanner banner_HoteldetailsPopup = (ConvenientBanner) view1.findViewById(R.id.banner_hoteldetails_popup);
        TextView tv_RoomsArea = (TextView) view1.findViewById(R.id.tv_rooms_area);
        TextView tv_rooms_numpepole = (TextView) view1.findViewById(R.id.tv_rooms_numpepole);
        TextView tv_rooms_breakfast = (TextView) view1.findViewById(R.id.tv_rooms_breakfast);
        TextView tv_rooms_bedappearance = (TextView) view1.findViewById(R.id.tv_rooms_bedappearance);
        TextView tv_rooms_broadband = (TextView) view1.findViewById(R.id.tv_rooms_broadband);
        TextView tv_rooms_floor = (TextView) view1.findViewById(R.id.tv_rooms_floor);
        TextView tv_rooms_addbed = (TextView) view1.findViewById(R.id.tv_rooms_addbed);
        TextView tv_rooms_window = (TextView) view1.findViewById(R.id.tv_rooms_window);
        TextView tv_rooms_averageprice = (TextView) view1.findViewById(R.id.tv_rooms_averageprice);
        TextView tv_rooms_reserve = (TextView) view1.findViewById(R.id.tv_rooms_reserve);
        //房间名称
        tv_RoomsName.setText(hotelDetailInfo.getRoomname());
        //房间面积
        tv_RoomsArea.setText("建筑面积" + hotelDetailInfo.getArea() + "㎡");
        //最多住房人数
        tv_rooms_numpepole.setText("最多可住" + ((HotelDetailInfos) hotelDetailInfo.getProducts().get(0)).getMaxPerson() + "人");
        //房间含早餐
        tv_rooms_breakfast.setText(((HotelDetailInfos) hotelDetailInfo.getProducts().get(0)).getBreakfast());
        //房间床外观
        tv_rooms_bedappearance.setText(hotelDetailInfo.getBedtype());
        //房间宽带
        tv_rooms_broadband.setText(((HotelDetailInfos) hotelDetailInfo.getProducts().get(0)).getBroadband());
        //房间楼层
        tv_rooms_floor.setText(hotelDetailInfo.getFloor());
        //窗户类型
        String windowtype = hotelDetailInfo.getWindowtype();
       // Window codes map to labels: "1" shows 内窗, "2" shows 有窗, and any other value shows 无窗.
       if(windowtype.equals("1")){
           tv_rooms_window.setText("内窗");
        }else if (windowtype.equals("2")){
           tv_rooms_window.setText("有窗");
       }else
       {
           tv_rooms_window.setText("无窗");
       }

        //价格
        tv_rooms_averageprice.setText(hotelDetailInfo.getLowestPrice());

        //房间图片
        banner_HoteldetailsPopup.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, imglist)
                //小圆点
                .setPageIndicator(new int[]{R.mipmap.ico_dot_not_selected, R.mipmap.ico_dot_selected});
        banner_HoteldetailsPopup.startTurning(2000);

        //订房方式
        String reservationMode = hotelDetailInfo.getReservationMode();
        //取值聚合id
        String aid = ((HotelDetailInfos) hotelDetailInfo.getProducts().get(0)).getAId();
        //取值产品id
        String prId = ((HotelDetailInfos) hotelDetailInfo.getProducts().get(0)).getPrId();

        //添加床请求
        readHotelqueryOtherServicesData(aid, tv_rooms_addbed, tv_rooms_reserve);


        // Only the close button is wired here. The reserve button gets its listener in the
        // other-services callback.
        HotelDetailListener hotelDetailListener = new HotelDetailListener();
        tv_RoomsDelete.setOnClickListener(hotelDetailListener);

        // Runs whichever way the popup closes (close button, outside touch or booking) and undoes
        // the dimming applied at the start.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    //房型其他服务
    private void readHotelqueryOtherServicesData(String aid, final TextView tv_rooms_bedbroad, final TextView tv_rooms_reserve) {
        Request request = RequestMaker.getInstance().getHotelqueryOtherServices(aid);
        getNetWorkDate(request, new SubBaseParser<HotelOtherServicesResponse>(HotelOtherServicesResponse.class), new OnCompleteListener<HotelOtherServicesResponse>(this) {
            @Override
            public void onSuccessed(HotelOtherServicesResponse result, String resultString) {
                dismissProgressDialog();

                otherServices = result.otherServices;

                //是否能加床
                String isAddBed = result.otherServices.isAddBed;
                if (isAddBed.equals("0")) {
                    tv_rooms_bedbroad.setText("不可加床");
                } else if (isAddBed.equals("1")) {
                    tv_rooms_bedbroad.setText("可加床");
                }

                // Booking becomes possible only from here, after otherServices holds this room's
                // services, so the booking Intent never carries services from before this
                // response.
                tv_rooms_reserve.setOnClickListener(new HotelDetailListener());
            }

            @Override
            public void onPostFail() {
                dismissProgressDialog();
            }
        });
    }

    //每日价格接口
    private void readHotelqueryEveryDayPriceData(String aid, String prId, String reservationMode) {
        Request request = RequestMaker.getInstance().getHotelqueryEveryDayPrice(aid, prId, dateStart, dateEnd, reservationMode);
        getNetWorkDate(request, new SubBaseParser<HotelEveryDayPriceResponse>(HotelEveryDayPriceResponse.class), new OnCompleteListener<HotelEveryDayPriceResponse>(this) {
            @Override
            public void onSuccessed(HotelEveryDayPriceResponse result, String resultString) {
                dismissProgressDialog();
            }

            @Override
            public void onPostFail() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Handles the popup's two buttons. As an inner class it reads popupWindow, hotelDetailInfo and
     * the stay fields at click time, so booking uses the dates current when the button is tapped.
     */
    class HotelDetailListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_rooms_delete:
                    popupWindow.dismiss();
                    break;
                case R.id.tv_rooms_reserve:
                    Intent intent = new Intent(HotelDetailsActivity.this, HotelReserveActivity.class);
                    intent.putExtra("city", city);
                    intent.putExtra("hotelname", hotelname);
                    intent.putExtra("hotelId", hotelId);
                    intent.putExtra("dateStart", dateStart);
                    intent.putExtra("dateEnd", dateEnd);
                    intent.putExtra("travelType", travelType);
                    intent.putExtra("roomname", hotelDetailInfo.getRoomname());
                    intent.putExtra("roomId", hotelDetailInfo.getId());
                    intent.putExtra("area", hotelDetailInfo.getArea());
                    // The product id, aid, breakfast and maximum persons all come from the room's
                    // first product, the same one the popup displayed.
                    intent.putExtra("prId", ((HotelDetailInfos) hotelDetailInfo.getProducts().get(0)).getPrId());
                    intent.putExtra("aid", ((HotelDetailInfos) hotelDetailInfo.getProducts().get(0)).getAId());
                    intent.putExtra("breakfast", ((HotelDetailInfos) hotelDetailInfo.getProducts().get(0)).getBreakfast());
                    intent.putExtra("bedtype", hotelDetailInfo.getBedtype());
                    intent.putExtra("maxPerson", ((HotelDetailInfos) hotelDetailInfo.getProducts().get(0)).getMaxPerson());
                    intent.putExtra("reservationMode", hotelDetailInfo.getReservationMode());
                    intent.putExtra("lowestPrice", hotelDetailInfo.getLowestPrice());
                    // otherServices is sent as a Serializable extra, so HotelOtherServices has to
                    // stay Serializable for this to compile.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("otherServices", otherServices);
                    intent.putExtras(bundle);

                    startActivity(intent);

                    // The popup is dismissed after booking starts, so the dismiss listener
                    // restores the window's opacity.
                    popupWindow.dismiss();
                    break;
            }
        }
    }

}
