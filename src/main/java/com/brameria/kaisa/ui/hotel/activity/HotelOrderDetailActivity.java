/*
 * Screen that shows one hotel order. setContentLayout binds the views and reads the order number
 * and orderType from the launching Intent. initView uses orderType to show the title, approval or
 * pay controls, wires the click handlers and requests the order detail. When the response arrives,
 * showData fills the views and caches hotel, location, phone and payment fields. The click
 * handlers and the audit request read these cached fields later, so before the response they see
 * null or the Intent values. Approving or refusing sends an audit-status request and closes the
 * screen on success. The title bar's right icon opens a confirm dialog that calls the hotel's
 * phone number.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.hotel.Callback.ContentCallBack_2;
import com.brameria.kaisa.ui.hotel.Dialog.RejectDialog;
import com.brameria.kaisa.ui.hotel.adapter.HotelODRAdapter;
import com.brameria.kaisa.ui.hotel.adapter.HotelOrderDetailVertifyAdapter;
import com.brameria.kaisa.ui.hotel.bean.HotelOrderDetailAuditStatusResponse;
import com.brameria.kaisa.ui.hotel.bean.HotelOrderDetailInfo;
import com.brameria.kaisa.ui.hotel.bean.HotelOrderDetailResponse;
import com.brameria.kaisa.ui.hotel.bean.HotelOrderDetailRoomInfoList;
import com.brameria.kaisa.ui.hotel.bean.HotelOrderDetailVertifyPeople;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.ui.pay.activity.PayAsYouGoActivity;
import com.brameria.kaisa.utils.DateUtils;
import com.brameria.kaisa.widget.CustomDialog;
import com.brameria.kaisa.widget.ShowListView;

import java.util.List;

/**
 * Passing this to setOnClickListener means the activity itself is the listener. All of its own
 * click handling goes through onClick, keyed by view id.
 */
public class HotelOrderDetailActivity extends BaseActivity {

    /**
     * These view fields are assigned by ButterKnife.bind in setContentLayout and are set to null
     * again when the bindings are cleared. Nothing may touch them before bind or after unbind.
     */
    @BindView(R.id.tb_orderdetail)
    TitleBar tbOrderdetail;
    @BindView(R.id.tv_orderdetail_name)
    TextView tvOrderdetailName;
    @BindView(R.id.tv_orderdetail_address)
    TextView tvOrderdetailAddress;
    @BindView(R.id.tv_orderdetail_mobile)
    TextView tvOrderdetailMobile;
    @BindView(R.id.iv_orderdetail_location)
    ImageView ivOrderdetailLocation;
    @BindView(R.id.tv_orderdetail_vertify)
    TextView tvOrderdetailVertify;
    @BindView(R.id.tv_orderdetail_room)
    TextView tv_orderdetail_room;
    @BindView(R.id.tv_orderdetail_checkin)
    TextView tvOrderdetailCheckin;
    @BindView(R.id.tv_orderdetail_checkout)
    TextView tvOrderdetailCheckout;
    @BindView(R.id.tv_orderdetail_hownight)
    TextView tvOrderdetailHownight;
    @BindView(R.id.tv_orderdetail_roomset)
    TextView tvOrderdetailRoomset;
    @BindView(R.id.tv_orderdetail_roomset2)
    TextView tvOrderdetailRoomset2;
    @BindView(R.id.tv_orderdetail_numroom)
    TextView tvOrderdetailNumroom;
    @BindView(R.id.iv_hotelorderdetail_mingxi)
    ImageView iv_hotelorderdetail_mingxi;
    @BindView(R.id.rl_hotelorderdetail_mingxi)
    RelativeLayout rl_hotelorderdetail_mingxi;
    @BindView(R.id.slv_orderdetaillist)
    ShowListView slv_orderdetaillist;
    @BindView(R.id.slv_vertify_orderdetaillist)
    ShowListView slv_vertify_orderdetaillist;
    @BindView(R.id.tv_orderdetail_allmenoy)
    TextView tvOrderdetailAllmenoy;
    @BindView(R.id.tv_orderdetail_pp)
    TextView tvOrderdetailPp;
    @BindView(R.id.tv_orderdetail_pay)
    TextView tvOrderdetailPay;
    @BindView(R.id.tv_orderdetail_ordernum)
    TextView tvOrderdetailOrdernum;
    @BindView(R.id.tv_orderdetail_ordertime)
    TextView tvOrderdetailOrdertime;
    @BindView(R.id.rl_orderdetail_title)
    RelativeLayout rl_orderdetail_title;
    @BindView(R.id.rl_orderdetail_roomdetail)
    RelativeLayout rl_orderdetail_roomdetail;
    @BindView(R.id.rl_orderdetail_bottom)
    RelativeLayout rl_orderdetail_bottom;
    @BindView(R.id.tv_orderdetail_paymoney)
    TextView tv_orderdetail_paymoney;
    @BindView(R.id.tv_orderdetail_pass)
    TextView tv_orderdetail_pass;
    @BindView(R.id.tv_orderdetail_refuse)
    TextView tv_orderdetail_refuse;
    /**
     * Starts as the "orderNo" Intent extra and is replaced by the server's orderNo in showData.
     * The audit request sends whichever value is current.
     */
    private String orderNo;
    /**
     * Null until the detail response arrives with a non-null orderDetail. The hotel-detail and pay
     * clicks do nothing while it is null.
     */
    private HotelOrderDetailInfo orderDetail;
    /**
     * hotelname, lat, lon and tel are copied from the response in showData. The location and phone
     * actions use them, and before that they are null.
     */
    private String hotelname;
    private String lon;
    private String lat;
    private String dateEnd;
    private String dateStart;
    private String tel;
    /**
     * Read from the Intent. Only "1", "2" and "3" change which controls are shown. Null or any
     * other value leaves the layout's own visibility.
     */
    private String orderType;
    /**
     * The payment label from the response. readHotelchangeOrderAuditStatusData turns it into a
     * code for the request.
     */
    private String payMethod;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_hotel_order_detail);
        // Must follow setContentView, because binding looks the ids up in the view tree that call
        // has just inflated.
        ButterKnife.bind(this);

        // Both extras are optional. A missing one reads as null, which the orderType checks in
        // initView allow for.
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        orderType = intent.getStringExtra("orderType");
        LogUtil.log("-------orderType----444444444444444444----"+orderType);

    }

    @Override
    public void initView() {
        // Relies on setContentLayout having run first, since tbOrderdetail is only assigned by the
        // bind there.
        tbOrderdetail.setTitle(getString(R.string.hotel_orderdetail));
        tbOrderdetail.setBack(true);
        if(orderType != null&&orderType.equals("1")){
            rl_orderdetail_title.setVisibility(View.VISIBLE);
        }
        // Only for orderType "2" do the pass and refuse buttons get this activity as their
        // listener, so only then can an audit request start.
        if(orderType != null&&orderType.equals("2")){
            rl_orderdetail_bottom.setVisibility(View.VISIBLE);
            tv_orderdetail_pass.setVisibility(View.VISIBLE);
            tv_orderdetail_refuse.setVisibility(View.VISIBLE);
            tv_orderdetail_pass.setOnClickListener(this);
            tv_orderdetail_refuse.setOnClickListener(this);
        }
        // Only for orderType "3" does the pay button become visible and clickable.
        if(orderType != null&& orderType.equals("3")){
            rl_orderdetail_bottom.setVisibility(View.VISIBLE);
            tv_orderdetail_paymoney.setVisibility(View.VISIBLE);
            tv_orderdetail_paymoney.setOnClickListener(this);
        }
        // The phone icon opens the call dialog. The number comes from the tel field, which is
        // filled once the detail has loaded.
        tbOrderdetail.setOnRightclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneCallDialog();
            }
        }, R.mipmap.icon_hotelreserve_phone);

        // These three are registered for every orderType, so their cases in onClick can run on any
        // order.
        ivOrderdetailLocation.setOnClickListener(this);
        rl_hotelorderdetail_mingxi.setOnClickListener(this);
        rl_orderdetail_roomdetail.setOnClickListener(this);


        // Called last, after the listeners are set. The cached fields and views stay empty until
        // the response is handled.
        readHotelqueryHotelOrderDetailData();
    }

    /**
     * Left empty, so a change in connectivity neither reloads nor clears the order.
     */
    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {
        // Handles only the six ids registered in initView. Clicks from any other view fall through
        // the switch.
        switch (v.getId()) {
            case R.id.rl_orderdetail_roomdetail://--酒店详情
                // Needs the loaded detail for the city, hotel id and travel type. Before the
                // response the click is ignored.
                if (orderDetail != null) {
                    Intent hdintent = new Intent(this, HotelDetailsActivity.class);
                    hdintent.putExtra("city", orderDetail.cityName);
                    hdintent.putExtra("hotelname", orderDetail.hotelname);
                    hdintent.putExtra("hotelId", orderDetail.hotelId);
                    hdintent.putExtra("travelType", orderDetail.travelType);
                    startActivity(hdintent);
                }
                break;
            case R.id.iv_orderdetail_location:
                // Unlike the hotel-detail case there is no null check, so before the response the
                // extras are null.
                Intent locationIntent = new Intent(this, HotelLocationActivity.class);
                locationIntent.putExtra("hotelname", hotelname);
                locationIntent.putExtra("lat", lat);
                locationIntent.putExtra("lon", lon);
                startActivity(locationIntent);
                break;
            case R.id.rl_hotelorderdetail_mingxi://--房型明细:
                // Toggles the room-type list. The first click works from whatever visibility the
                // layout gave it.
                int visibility = slv_orderdetaillist.getVisibility();
                // Only GONE turns the list on. VISIBLE or INVISIBLE both lead to GONE, and the
                // arrow icon is switched to match.
                if (visibility == View.GONE) {//gone显示--on
                    slv_orderdetaillist.setVisibility(View.VISIBLE);
                    iv_hotelorderdetail_mingxi.setImageResource(R.mipmap.icon_hoteldetail_on);
                } else {//隐藏
                    slv_orderdetaillist.setVisibility(View.GONE);
                    iv_hotelorderdetail_mingxi.setImageResource(R.mipmap.icon_hoteldetail_off);
                }
                break;
            case R.id.tv_orderdetail_paymoney:
                if (orderDetail!=null){
                    // Both the payable amount and the total price carry receivablePrice. The
                    // service flag is the fixed string "2".
                    Bundle args = new Bundle();
                    args.putString("args_order_id", orderDetail.orderNo);
                    args.putString("args_amount_payable", orderDetail.receivablePrice);
                    args.putString("args_totalprice", orderDetail.receivablePrice);
                    args.putString("args_service_flag", "2");
                    UIManager.turnToAct(HotelOrderDetailActivity.this, PayAsYouGoActivity.class, args);
                }
                break;
            case R.id.tv_orderdetail_pass:
                // Approval sends flag "1" with an empty reason.
                readHotelchangeOrderAuditStatusData("1", "");
                break;
            case R.id.tv_orderdetail_refuse:
                // The reject dialog returns a reason and remarks. Only the reason is sent, with
                // flag "2", and the remarks are dropped.
                initRejectDialog(new ContentCallBack_2() {
                    @Override
                    public void onCommit(String reason, String remarks) {
                        readHotelchangeOrderAuditStatusData("2", reason);
                    }
                });
                break;
        }
    }

    /**
     * 酒店型明细信息接口
     */
    private void readHotelqueryHotelOrderDetailData() {
        // When offline, only a toast is shown and no request is made, so the screen keeps its
        // empty views with no retry.
        if (!NetUtil.isNetAvailable(getApplicationContext())) {
            showToast(getString(R.string.network_is_not_available));
        } else {
            // The progress dialog is dismissed in both the success and the failure callbacks, so
            // it never stays up after the request ends.
            showProgressDialog();
            Request request = RequestMaker.getInstance().getHotelqueryHotelOrderDetail(orderNo);
            getNetWorkDate(request, new SubBaseParser<HotelOrderDetailResponse>(HotelOrderDetailResponse.class), new OnCompleteListener<HotelOrderDetailResponse>(this) {
                @Override
                public void onSuccessed(HotelOrderDetailResponse result, String resultString) {
                    dismissProgressDialog();
                    // The views are filled only on success. onPostFail leaves them as they were.
                    showData(result);
                }

                @Override
                public void onPostFail() {
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * 酒店订单填充
     */
    private void showData(HotelOrderDetailResponse result) {

        // Kept in a field for the click handlers. When the response carries no orderDetail,
        // nothing below runs and the views stay empty.
        orderDetail = result.orderDetail;
        if (orderDetail != null) {

            // Replaces the Intent's order number with the server's, and that value is the one the
            // audit request sends.
            orderNo = orderDetail.orderNo;
            hotelname = orderDetail.hotelname;
            lat = orderDetail.lat;
            lon = orderDetail.lon;
            tel = orderDetail.phone;
            payMethod = orderDetail.payMethod;

            tvOrderdetailName.setText(orderDetail.hotelname);
            tvOrderdetailAddress.setText(orderDetail.address);
            tvOrderdetailMobile.setText(orderDetail.phone);

            // The raw status code is shown first. measureStatus then overwrites it with a label
            // for known codes.
            tvOrderdetailVertify.setText(orderDetail.orderStatus);
            // The code is shown as its label where one is known.
            if (orderDetail.orderStatus != null) {
                measureStatus(orderDetail.orderStatus);
            }

            List<HotelOrderDetailRoomInfoList> roominfoList = orderDetail.roominfoList;//房型信息
            // Only the first room entry supplies the room name and the dates. The count of entries
            // is shown separately below.
            HotelOrderDetailRoomInfoList hotelOrderDetailRoomInfoList = roominfoList.get(0);//同一房型下 入住日期 与离开日期相同，取其中一组
            tv_orderdetail_room.setText(hotelOrderDetailRoomInfoList.rpName);//该订单酒店房型名字
            tvOrderdetailCheckin.setText(hotelOrderDetailRoomInfoList.actualCheckInDate);
            tvOrderdetailCheckout.setText(hotelOrderDetailRoomInfoList.actualCheckOutDate);
            // Turns the two date strings into a number of nights for tvOrderdetailHownight.
            judgeHowNight(hotelOrderDetailRoomInfoList.actualCheckInDate, hotelOrderDetailRoomInfoList.actualCheckOutDate);
            String breakfast = orderDetail.breakfast;//早餐  --0 无早 1单早 2 双 3  床位早
            // An empty or null breakfast code, or one outside "0"–"3", leaves tvOrderdetailRoomset
            // with its layout text. The same holds for broadband codes outside "0"–"4" below.
            if (!TextUtils.isEmpty(breakfast)) {
                switch (breakfast) {
                    case "0":
                        tvOrderdetailRoomset.setText("无早");
                        break;
                    case "1":
                        tvOrderdetailRoomset.setText("单早");
                        break;
                    case "2":
                        tvOrderdetailRoomset.setText("双早");
                        break;
                    case "3":
                        tvOrderdetailRoomset.setText("床位早");
                        break;
                }
            }
            String broadband = orderDetail.broadband;//--宽带
            if (!TextUtils.isEmpty(broadband)) {
                switch (broadband) {
                    case "0":
                        tvOrderdetailRoomset2.setText("/无线网络收费");
                        break;
                    case "1":
                        tvOrderdetailRoomset2.setText("/无线网络免费");
                        break;
                    case "2":
                        tvOrderdetailRoomset2.setText("/有线网路收费");
                        break;
                    case "3":
                        tvOrderdetailRoomset2.setText("/有线网络免费");
                        break;
                    case "4":
                        tvOrderdetailRoomset2.setText("/网络免费");
                        break;
                }
            }

            // Shows the number of room entries, for example three entries give "3". The
            // empty-string concatenation turns the int into text.
            tvOrderdetailNumroom.setText(roominfoList.size() + "");
            tvOrderdetailAllmenoy.setText(orderDetail.receivablePrice);

            // Only "0" and "1" set a label. Any other travelType leaves the view unchanged.
            if (orderDetail.travelType.equals("0")){
                tvOrderdetailPp.setText("因公出行");
            } else if (orderDetail.travelType.equals("1")){
                tvOrderdetailPp.setText("因私出行");
            }
            // The payment label is shown as received. The same label is later mapped to a code
            // when the order is audited.
            tvOrderdetailPay.setText(orderDetail.payMethod);
            tvOrderdetailOrdernum.setText(orderDetail.orderNo);
            tvOrderdetailOrdertime.setText(orderDetail.createTime);


            // New adapters are made on each call, so reloading replaces the lists rather than
            // adding to them.
            HotelODRAdapter adapter = new HotelODRAdapter(this);
            adapter.setItemList(roominfoList);
            slv_orderdetaillist.setAdapter(adapter);

            List<HotelOrderDetailVertifyPeople> hauditorInfo = orderDetail.hauditorInfo;
            // auditToRefuse is passed to the approver-list adapter together with the list of
            // auditors.
            HotelOrderDetailVertifyAdapter vertifyAdapter = new HotelOrderDetailVertifyAdapter(this,orderDetail.auditToRefuse);
            vertifyAdapter.setItemList(hauditorInfo);
            slv_vertify_orderdetaillist.setAdapter(vertifyAdapter);
        }

    }

    /**
     * 传入入住时间 离店时间  判断住几晚
     */
    public void judgeHowNight(String dateStart, String dateEnd) {
        //1\入住时间 2\离店时间  日期转换成long型
        long startTime = DateUtils.getMiltime(dateStart, "yyyy-MM-dd");
        // Both dates are parsed with the pattern "yyyy-MM-dd". The parameters shadow the dateStart
        // and dateEnd fields, which are never assigned here.
        long endTime = DateUtils.getMiltime(dateEnd, "yyyy-MM-dd");
        // Integer division by the milliseconds in a day truncates. For example, dates two days
        // apart give 172800000 / 86400000 = 2 nights, and a 36-hour gap gives 1.
        long dayed = (endTime - startTime) / 1000 / 60 / 60 / 24;
        int numNight = (int) dayed;
        tvOrderdetailHownight.setText(numNight + "");
    }

    /**
     * Maps status codes "1" to "15" to their labels. Any other code keeps the raw text that
     * showData set just before.
     */
    public void measureStatus(String orderStatus) {
        switch (orderStatus) {
            case "1":
                tvOrderdetailVertify.setText("已提交");
                break;
            case "2":
                tvOrderdetailVertify.setText("已跟进");
                break;
            case "3":
                tvOrderdetailVertify.setText("已确认");
                break;
            case "4":
                tvOrderdetailVertify.setText("已支付");
                break;
            case "5":
                tvOrderdetailVertify.setText("待支付");
                break;
            case "6":
                tvOrderdetailVertify.setText("已取消");
                break;
            case "7":
                tvOrderdetailVertify.setText("待审核");
                break;
            case "8":
                tvOrderdetailVertify.setText("已审核");
                break;
            case "9":
                tvOrderdetailVertify.setText("审核未通过");
                break;
            case "10":
                tvOrderdetailVertify.setText("已申请垫付");
                break;
            case "11":
                tvOrderdetailVertify.setText("已审核垫付");
                break;
            case "12":
                tvOrderdetailVertify.setText("审核垫付未通过");
                break;
            case "13":
                tvOrderdetailVertify.setText("已垫付");
                break;
            case "14":
                tvOrderdetailVertify.setText("已部分垫付");
                break;
            case "15":
                tvOrderdetailVertify.setText("申请取消");
                break;
        }
    }

    ///审核
    public void initRejectDialog(final ContentCallBack_2 callBack) {
        // The dialog reports its result through callBack. This method only sizes, positions and
        // shows it.
        final RejectDialog dialog = new RejectDialog(HotelOrderDetailActivity.this, callBack);

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        // The dialog's width is set to the display width so that it spans the screen before it is
        // shown.
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(p);
        Window window = dialog.getWindow();
        // Anchors the dialog to the bottom of the screen and uses the bottomDialog animation
        // style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog); //设置窗口弹出动画

        dialog.show();
    }

    /**
     * @param reason      通过flag不通过   不通过则是未通过原因
     * @param flag:[1/2] 审核通过or审核未通过
     */
    private void readHotelchangeOrderAuditStatusData(String flag, String reason) {

        // When offline, only a toast is shown and no audit request is sent.
        if (!NetUtil.isNetAvailable(getApplicationContext())) {
            showToast(getString(R.string.network_is_not_available));
        } else {
            showProgressDialog();
            // Maps the payment label to its code: "公司月结" 1, "个人支付" 2, "公司现结" 3, and code 4 under
            // either name, "公司预付" or the booking form's "预付款支付". A null or any other label
            // sends "".
            String pay = "";

            // The null check is needed because a switch on a null String throws
            // NullPointerException.
            if (payMethod != null) {
                switch (payMethod){
                    case "公司月结":
                        pay = "1";
                        break;
                    case "个人支付":
                        pay = "2";
                        break;
                    case "公司现结":
                        pay = "3";
                        break;
                    case "公司预付":
                    case "预付款支付":
                        pay = "4";
                        break;
                }
            }

            // Sends the user id from softApplication, the current orderNo, the pass/refuse flag,
            // the reason and the payment code.
            Request request = RequestMaker.getInstance().getHotelchangeOrderAuditStatus(softApplication.getUserInfo().getUserId(), orderNo, flag, reason,pay);
            getNetWorkDate(request, new SubBaseParser<HotelOrderDetailAuditStatusResponse>(HotelOrderDetailAuditStatusResponse.class), new OnCompleteListener<HotelOrderDetailAuditStatusResponse>(this) {
                @Override
                public void onSuccessed(HotelOrderDetailAuditStatusResponse result, String resultString) {
                    dismissProgressDialog();
                    // On success the screen closes rather than reloading the order. The progress
                    // dialog is dismissed first.
                    finish();
                }

                @Override
                public void onPostFail() {
                    // On failure the progress dialog is dismissed and the screen stays open, so
                    // the user can press pass or refuse again.
                    dismissProgressDialog();
                }
            });
        }
    }
    /**
     * 联系电话
     */
    private void showPhoneCallDialog() {
        // The builder is final so that both button listeners can dismiss the dialog through it.
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // The message shows tel as loaded by showData, the same number the call is placed to.
        builder.setTitle("电话咨询")
                .setMessage("是否立即拨打服务热线\n" + tel)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL places the call at once rather than opening the dialer, and
                        // needs the CALL_PHONE permission. Without it, the dialer is opened instead.
                        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + tel));
                        try {
                            startActivity(phoneIntent);
                        } catch (SecurityException e) {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                        }
                        // Dismissed after the call or dial attempt, whichever one ran.
                        builder.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog. No call is made.
                        builder.dismiss();
                    }
                });
        // create builds the dialog with the title, message and both buttons set above, and show
        // displays it.
        builder.create().show();
    }
}
