/*
 * Shows one air-ticket order: the order id from the launching intent is queried over the network,
 * and the response fills the title, travel and pay types, price, status, flight lines, cost list
 * and passenger list. The order status chooses which action row appears: pay for orders awaiting
 * payment, and pass or reject for orders awaiting review when StringUtil.isCheck allows it. Pass
 * goes through a confirm dialog, and reject goes through a bottom popup that asks for a reason.
 * Either one sends a status-change request, and on success the order is queried again so the page
 * redraws from fresh data.
 */
package com.brameria.kaisa.ui.airticket.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.bean.SubBaseResponse;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.framework.util.DensityUtil;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.airticket.adapter.CostInfoAdapter;
import com.brameria.kaisa.ui.airticket.adapter.PassengerOrderAdapter;
import com.brameria.kaisa.ui.airticket.bean.OrderFightInfo;
import com.brameria.kaisa.ui.airticket.bean.OrderInfoResponse;
import com.brameria.kaisa.ui.main.activity.MainActivity;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.ui.pay.activity.PayAsYouGoActivity;
import com.brameria.kaisa.widget.CustomDialog;
import com.brameria.kaisa.widget.NoSlidingListView;

/**
 * Description:机票订单详情页
 */

public class AirTicketOrderInfoActivity extends BaseActivity {
    @BindView(R.id.tb_airticket_orderinfo)
    TitleBar titleBar;
    @BindView(R.id.tv_date_tivket_orderInfo)
    TextView tvDate;//日期,如08-08
    @BindView(R.id.tv_trip_tivket_orderInfo)
    TextView tvTrip;//北京-上海
    @BindView(R.id.tv_startTime_tivket_orderInfo)
    TextView tvStartTime;//出发时间 08:10
    @BindView(R.id.tv_flightOne_tivket_orderInfo)
    TextView tvFlightInfo1;//航班去信息, 如:中国南方航空CZ3295/A330 经济舱
    @BindView(R.id.tv_flightTwo_tivket_orderInfo)
    TextView tvFlightInfo2;//航班信息, 如:中国南方航空CZ3295/A330 经济舱
    @BindView(R.id.tv_payTime_tivket_orderInfo)
    TextView tvPayTime;//待支付，预定后多少分钟之内支付, 无论支付状态只能显示中的一个
    @BindView(R.id.tv_travelType_tivket_orderInfo)
    TextView tvTravilType;//因公, 因私, 公出
    @BindView(R.id.tv_payType_tivket_orderInfo)
    TextView tvPayType;//公司月结等支付方式
    @BindView(R.id.tv_price_airTicket_orderInfo)
    TextView tvTotal;//总价格
    @BindView(R.id.tv_orderNum_tivket_orderInfo)
    TextView tvOrderNum;//订单号
    @BindView(R.id.tv_orderTime_tivket_orderInfo)
    TextView tvOrderTime;//下单时间
    @BindView(R.id.tv_pay_tivket_orderInfo)
    TextView tvPay;//支付按钮
    @BindView(R.id.tv_orderStatus_tivket_orderInfo)
    TextView tvOrderStatus;//订单状态
    @BindView(R.id.rl_status_tivket_orderInfo)
    RelativeLayout rlStatus;//动态变化的按钮和文字, 如 审核这个订单
    @BindView(R.id.lv_costinfo_orderinfo)
    NoSlidingListView lvCostInfo;//费用
    @BindView(R.id.lv_passenger_orderinfo)
    NoSlidingListView lvPassenger;//乘机人信息
    @BindView(R.id.tv_pass_tivket_orderInfo)
    TextView tvPass;//是否审核通过
    @BindView(R.id.tv_reject_tivket_orderInfo)
    TextView tvReject;//是否审核驳回
    private CostInfoAdapter costInfoAdapter;
    private PassengerOrderAdapter passengerOrderAdapter;
    /**
     * oid comes from the intent and is used for every query and refresh; orderNo comes from the
     * response and is what status-change requests carry.
     */
    private String oid, orderNo;
    /**
     * 1 means one-way, 2 round trip, and any other value is shown as a multi-leg trip.
     */
    private int tripType;
    /**
     * Stays null until the first query succeeds, so the pay button does nothing before data
     * arrives.
     */
    private OrderInfoResponse orderInfo;
    /**
     * Rebuilt on each reject click and set back to null when dismissed through dismissPopReject.
     */
    private PopupWindow popReject;
    private EditText etCause;
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_air_ticket_order_info);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Starts the order query, so it must run after binding; otherwise setData's titleBar check
        // would skip filling.
        getArgs();
        titleBar.setBack(true);
        titleBar.setOnRightclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // NEW_TASK is needed because the start goes through the application context rather
                // than an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
        }, R.mipmap.ic_home);
    }

    private void getArgs() {
        Intent in = getIntent();
        // Without args_order_id nothing is queried and the page stays empty; the trip type falls
        // back to 1, one-way.
        if (in != null && in.hasExtra("args_order_id")) {
            oid = in.getStringExtra("args_order_id");
            tripType = in.getIntExtra("args_trip_type", 1);
            doQueryOrderInfoRequest(oid);
        }
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    /**
     * Also handles the popup's cancel and confirm buttons, which initRejectPop registers with this
     * same listener.
     */
    @Override
    @OnClick({R.id.tv_pay_tivket_orderInfo,R.id.tv_pass_tivket_orderInfo,R.id.tv_reject_tivket_orderInfo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_tivket_orderInfo://支付按钮
                if (orderInfo != null){
                    Bundle bundle = new Bundle();
                    // The extra named as an order id carries the order number, and both amount
                    // extras carry the total price.
                    bundle.putString("args_order_id", orderInfo.getOrderno());
                    bundle.putString("args_amount_payable", orderInfo.getTotalPrice());
                    bundle.putString("args_totalprice", orderInfo.getTotalPrice());
                    bundle.putString("args_service_flag", "1");
                    UIManager.turnToAct(AirTicketOrderInfoActivity.this, PayAsYouGoActivity.class, bundle);
                }
                break;
            case R.id.tv_pass_tivket_orderInfo://审核通过
                showCancelSubmitOrderDialog();//确认通过审核
                break;
            case R.id.tv_reject_tivket_orderInfo://驳回
                initRejectPop();//确认驳回
                break;
            case R.id.tv_cancel_pop://取消驳回
                dismissPopReject();
                break;
            case R.id.tv_confirm_pop://确认驳回
                // A blank reason keeps the popup open with a prompt; otherwise status "5" is sent
                // with the reason and the popup closes.
                final String cause = etCause.getText().toString().trim();
                if (!StringUtil.isNullOrEmpty(cause)){
                    doChangeOrderRequest(orderNo,"5",cause);
                    dismissPopReject();
                }else {
                    showToast("请填写原因");
                }
                break;
        }
    }

    private void doQueryOrderInfoRequest(String oid) {
        // Without a network only a toast appears and no progress dialog is shown.
        if (!NetUtil.isNetAvailable(getApplicationContext())) {
            showToast(getString(R.string.network_is_not_available));
            return;
        }
        showProgressDialog();
        Request request = RequestMaker.getInstance().getOrderInfoRequest(oid);
        getNetWorkDate(request, new SubBaseParser<OrderInfoResponse>(OrderInfoResponse.class), new OnCompleteListener<OrderInfoResponse>(this) {
            @Override
            public void onSuccessed(OrderInfoResponse result, String resultString) {
                dismissProgressDialog();
                // Stored before setData so the pay click can read the order number and total
                // price.
                orderInfo = result;
                setData(result);
            }
            @Override
            public void onPostFail() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 填充订单信息
     */
    private void setData(OrderInfoResponse result) {
        // Skips filling when there is no result or the views are not bound.
        if (result == null || titleBar == null) {
            return;
        }
        orderNo = result.getOrderno(); //订单的编号
        //因公出行,因私出行或者公出
        if ("0".equals(result.getTravelType())) {//因公
            titleBar.setTitle("订单详情-因公");
            tvTravilType.setText("因公出行");
        } else if ("1".equals(result.getTravelType())) {//因私
            titleBar.setTitle("订单详情-因私");
            tvTravilType.setText("因私出行");
        }

        //设置支付方式
        if ("1".equals(result.getPayMethod())) {
            tvPayType.setText("公司月结");
        } else if ("2".equals(result.getPayMethod())) {
            tvPayType.setText("个人现结");
        } else if ("3".equals(result.getPayMethod())) {
            tvPayType.setText("公司现结");
        } else if ("4".equals(result.getPayMethod())) {
            tvPayType.setText("预付款支付");
        }

        //设置总价格
        tvTotal.setText("¥" + result.getTotalPrice());
        //订单号
        tvOrderNum.setText(result.getOrderno());
        //订单时间
        tvOrderTime.setText(result.getSubscribeDate());
        //判断订单状态并处理相关页面
        if ("1".equals(result.getOrderStatus())) {//待审核
            tvOrderStatus.setText("待审核");
            if (StringUtil.isCheck()) {
                tvPass.setVisibility(View.VISIBLE);
                tvReject.setVisibility(View.VISIBLE);
                rlStatus.setVisibility(View.VISIBLE);
            }else{
                rlStatus.setVisibility(View.GONE);
            }
        } else if ("2".equals(result.getOrderStatus())) {//待支付
            tvOrderStatus.setText("待支付");
            // The pay deadline comes from DateUtil.getValidPayTime, given the subscribe and pay
            // dates.
            tvPayTime.setText("为保证出票，请在" + DateUtil.getValidPayTime(result.getSubscribeDate(), result.getPayDate()) + "之前完成支付");
            tvPayTime.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);//支付按钮
            rlStatus.setVisibility(View.VISIBLE);
        } else if ("3".equals(result.getOrderStatus())) {//已审核
            tvOrderStatus.setText("已审核");
            rlStatus.setVisibility(View.GONE);
        } else if ("4".equals(result.getOrderStatus())) {//已支付
            tvOrderStatus.setText("已支付");
            rlStatus.setVisibility(View.GONE);
        } else if ("5".equals(result.getOrderStatus())) {//已取消
            tvOrderStatus.setText("已取消");
            rlStatus.setVisibility(View.GONE);
        }

        // Counts outbound legs, those of flight type "1", and is passed to CostInfoAdapter; it
        // stays 0 when there are no flights.
        int goTicketNum = 0;//去程的机票数量
        //判断去程和回程,来显示航班信息
        if (result.getFlightInfo() != null && result.getFlightInfo().size() > 0) {
            // The first entry supplies the route, departure time and date for every trip type.
            OrderFightInfo flightinfo = result.getFlightInfo().get(0);//先判断去程
            // tvFlightInfo2 is left as laid out for one-way trips and is made visible only for the
            // other trip types.
            if (tripType == 1) {//单程
                tvTrip.setText(getString(R.string.one_way) + "  " + flightinfo.getOriginCity() + "-" + flightinfo.getDestinationCity());
                tvFlightInfo1.setText(flightLine(flightinfo));
            } else {//往返、联程
                tvFlightInfo2.setVisibility(View.VISIBLE);
                String trip = getString(tripType == 2 ? R.string.round_trip : R.string.multi_trip);
                tvTrip.setText(trip + "  " + flightinfo.getOriginCity() + "-" + flightinfo.getDestinationCity());
                // The first line is the first entry, the second line the first entry of type "2".
                tvFlightInfo1.setText(flightLine(flightinfo));
                // Stops at the first entry of type "2"; if there is none, the second line keeps
                // its layout text.
                for (OrderFightInfo info : result.getFlightInfo()) {
                    if ("2".equals(info.getFlightType())) {
                        tvFlightInfo2.setText(flightLine(info));
                        break;
                    }
                }
            }
            tvStartTime.setText(getString(R.string.departure_time) + "  " + flightinfo.getOriginTime());
            String flightTime = result.getFlightInfo().get(0).getOriginTime();//出发时间:2017-06-29 09:50:00
            // For a "yyyy-MM-dd HH:mm:ss" value, substring(5,10) keeps the "MM-dd" part. The
            // length test needs at least 10 characters, so shorter values leave the date as laid
            // out.
            if (!StringUtil.isNullOrEmpty(flightTime) && flightTime.length() > 9) {//转为06-27样式
                tvDate.setText(flightTime.substring(5,10));
            }
            for (int i = 0; i < result.getFlightInfo().size(); i++) {
                if ("1".equals(result.getFlightInfo().get(i).getFlightType()))
                    goTicketNum ++;
            }
            int backTicketNum = result.getFlightInfo().size() - goTicketNum;
        }
        //费用信息

        if (result.getTicketDetail() != null && result.getTicketDetail().size() > 0) {
            costInfoAdapter = new CostInfoAdapter(this,goTicketNum);
            costInfoAdapter.setItemList(result.getTicketDetail());
            lvCostInfo.setAdapter(costInfoAdapter);
            //乘机人信息
            passengerOrderAdapter = new PassengerOrderAdapter(this);
            passengerOrderAdapter.setItemList(result.getPassengersInfo());
            lvPassenger.setAdapter(passengerOrderAdapter);
        }

    }

    /**
     * One flight line: airline, flight number and cabin.
     */
    private StringBuilder flightLine(OrderFightInfo flightinfo) {
        StringBuilder sbOne = new StringBuilder();
        // Only names longer than three characters contribute, and only their first four
        // characters. A shorter name is dropped, so the line then starts with a space.
        if (!StringUtil.isNullOrEmpty(flightinfo.getAirlineCompany()) && flightinfo.getAirlineCompany().length() > 3) {
            sbOne.append(flightinfo.getAirlineCompany().substring(0, 4));
        }
        sbOne.append(" ");
        sbOne.append(flightinfo.getAirline());
        sbOne.append(" ");
        sbOne.append(flightinfo.getShippingSpace());
        return sbOne;
    }

    /**
     * 初始化驳回选择框
     */
    public void initRejectPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_reject_audit, null);//驳回布局
        // Full width and a third of DensityUtil.getHeight, rounded down; for example, 1920 gives
        // 640. The last argument makes it focusable so the reason field can take input.
        popReject = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getHeight(this) / 3, true);// 分别为长和宽
        popReject.setAnimationStyle(R.style.anim_in_or_out);
        // A background set on a focusable popup lets a touch outside it or the back key dismiss
        // it.
        popReject.setBackgroundDrawable(new BitmapDrawable());
        view.findViewById(R.id.tv_cancel_pop).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm_pop).setOnClickListener(this);
        etCause = (EditText) view.findViewById(R.id.et_cause_reject);//驳回原因
        //设置popupWindow消失时监听器
        popReject.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置恢复正常
                WindowManager.LayoutParams params = getWindow()
                        .getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        showPopScreen(tvReject);
    }
    /**
     * 拿到popw弹出后，屏幕渐渐变暗
     */
    private void showPopScreen(View parent) {
        // 修改透明度为半透明 （0：完全透明 1：完全不透明）
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is dimmed to 0.7 opacity while the popup is shown.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        // 显示在屏幕底部
        popReject.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
    /**
     * 消失驳回popWindow
     */
    private void dismissPopReject() {
        if (popReject != null) {
            popReject.dismiss();
            // Nulling it means a later dismissPopReject call is a no-op and the next reject builds
            // a fresh popup.
            popReject = null;
        }
    }

    /**
     *  提交审核通过
     */
    private void showCancelSubmitOrderDialog(){
        final CustomDialog.Builder builder = new CustomDialog.Builder(AirTicketOrderInfoActivity.this);
        builder.setTitle("审核通过这个订单?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.dismiss();
                        // Passing uses status "3" with an empty reason.
                        doChangeOrderRequest(orderNo,"3","");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.dismiss();
                    }
                });
        builder.create().show();
    }
    /**
     * 修改订单状态
     */
    private void doChangeOrderRequest(String orderNo,String status,String reason) {
        if (!NetUtil.isNetAvailable(getApplicationContext())) {
            showToast(getString(R.string.network_is_not_available));
            return;
        }
        showProgressDialog();
        // The first argument is a fixed "2" for every change sent from this page.
        Request request = RequestMaker.getInstance().changeOrderStatusRequest("2",orderNo,status,reason);
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(this) {
            @Override
            public void onSuccessed(SubBaseResponse result, String resultString) {
                dismissProgressDialog();
                // The page is re-queried with oid, and setData redraws status and buttons from the
                // new response.
                doQueryOrderInfoRequest(oid);//刷新页面
            }
            @Override
            public void onPostFail() {
                dismissProgressDialog();
            }
        });
    }
}
