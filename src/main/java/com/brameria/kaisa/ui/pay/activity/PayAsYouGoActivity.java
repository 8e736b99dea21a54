/*
 * Lets the user pick a payment method for an order passed in the launching intent, then starts
 * that payment. Three check boxes mirror a three-entry list with Alipay selected first, and the
 * confirm button asks the server for signed payment data for the chosen method. Alipay data goes
 * to PayTask on a worker thread whose result returns through a main-thread Handler as a toast.
 * WeChat data becomes a PayReq, and a String event on EventBus, registered in initView and
 * released in onDestroy, reports the outcome.
 */
package com.brameria.kaisa.ui.pay.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.bean.SubBaseResponse;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.alipay.PayResult;
import com.brameria.kaisa.ui.pay.bean.OrderSignResponse;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 现结
 */
public class PayAsYouGoActivity extends BaseActivity {

    @BindView(R.id.tb_payment_method)
    TitleBar tbPaymentMethod;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.cb_wxpay)
    CheckBox cbWxpay;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.cb_unionpay)
    CheckBox cbUnionpay;
    @BindView(R.id.rl_unionpay)
    RelativeLayout rlUnionpay;
    @BindView(R.id.tv_comfirm_pay)
    TextView tvComfirmPay;
    @BindView(R.id.tv_totalPrice_pay)
    TextView tvTotalPrice;

    /**
     * Index 0 is Alipay, 1 WeChat, 2 UnionPay; getCheckStatus fills it with three entries and each
     * row tap leaves exactly one of them true.
     */
    private List<Boolean> isPayCheck = new ArrayList<>();
    /**
     * All three stay null unless the intent carries args_order_id, and a null orderId makes both
     * request methods return without doing anything.
     */
    private String orderId;
    private String totalPrice;
    private String serviceFlag;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_payment_method);
        // Binding right after setContentView sets the annotated fields before initView reads them.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Registered before any payment can start so the WeChat result event can be received;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        tbPaymentMethod.setTitle("现结");
        tbPaymentMethod.setBack(true);

        // getArgs must run before the price is shown, otherwise totalPrice is still unset when the
        // text is built.
        getArgs();
        getCheckStatus();

        tvTotalPrice.setText("¥" + totalPrice);

    }

    /**
     * The price and service flag are read only when the order id extra exists, so without it every
     * field stays unset even if the other extras are present.
     */
    private void getArgs() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("args_order_id")) {
                orderId = intent.getStringExtra("args_order_id");
                totalPrice = intent.getStringExtra("args_totalprice");
                serviceFlag = intent.getStringExtra("args_service_flag");
            }
        }
    }

    /**
     * 获取支付方式的选中状态,默认选中支付宝
     */
    private void getCheckStatus() {
        // Clearing first keeps the list at exactly three entries if this is ever called again.
        isPayCheck.clear();
        isPayCheck.add(true);
        isPayCheck.add(false);
        isPayCheck.add(false);
        cbAlipay.setChecked(isPayCheck.get(0));
        cbWxpay.setChecked(isPayCheck.get(1));
        cbUnionpay.setChecked(isPayCheck.get(2));
    }


    /**
     * 清除支付方式的选中状态
     */
    private void cleanCheckStatus() {
        // Resets both the list and the boxes, leaving each caller to mark its new choice in both
        // places.
        for (int i = 0; i < isPayCheck.size(); i++) {
            isPayCheck.set(i, false);
        }
        cbAlipay.setChecked(false);
        cbWxpay.setChecked(false);
        cbUnionpay.setChecked(false);
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isNetAvailable) {

    }

    @OnClick({R.id.rl_alipay, R.id.rl_wxpay, R.id.rl_unionpay, R.id.tv_comfirm_pay})
    @Override
    public void onClick(View v) {
        // Row taps only move the single selection; only the confirm button sends a request.
        switch (v.getId()) {
            case R.id.rl_alipay:
                cleanCheckStatus();
                isPayCheck.set(0, true);
                cbAlipay.setChecked(true);
                break;
            case R.id.rl_wxpay:
                cleanCheckStatus();
                isPayCheck.set(1, true);
                cbWxpay.setChecked(true);
                break;
            case R.id.rl_unionpay:
                cleanCheckStatus();
                isPayCheck.set(2, true);
                cbUnionpay.setChecked(true);
                break;
            case R.id.tv_comfirm_pay:
                // With one entry true this loop starts one request: payMethod 1 for Alipay at
                // index 0, payMethod 2 for WeChat at index 1.
                for (int i = 0; i < isPayCheck.size(); i++) {
                    if (isPayCheck.get(i)) {
                        switch (i) {
                            case 0:
                                doGetOrderSignRequest(1);
                                break;
                            case 1:
                                doGetWXOrderInfoRequest(2);
                                break;
                        }
                    }
                }
                break;

        }
    }

    //这里根据支付金额订单号 支付类型请求订单号进行支付签名
    private void doGetOrderSignRequest(int payMethod) {
        // Skips silently when orderId is empty; with no network the user gets a toast and no
        // progress dialog appears.
        if (!StringUtil.isNullOrEmpty(orderId)) {
            if (!NetUtil.isNetAvailable(getApplicationContext())) {
                showToast(getString(R.string.network_is_not_available));
            } else {
                showProgressDialog();
                // payMethod is sent as its decimal string, so 1 becomes "1".
                Request request = RequestMaker.getInstance().getOrderSignRequest(orderId, totalPrice, serviceFlag, payMethod + "");
                // The reply is parsed into OrderSignResponse; a non-empty result string is the
                // order info handed to alipay, and both success and failure dismiss the dialog.
                getNetWorkDate(request, new SubBaseParser<>(OrderSignResponse.class), new OnCompleteListener<OrderSignResponse>(this) {

                    @Override
                    public void onSuccessed(OrderSignResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result!=null && !StringUtil.isNullOrEmpty(result.getResult())){
                            alipay(result.getResult());
                        }
                    }

                    @Override
                    public void onPostFail() {
                        dismissProgressDialog();
                    }
                });
            }
        }
    }

    //这里根据支付金额订单号 支付类型请求微信支付的订单信息
    private void doGetWXOrderInfoRequest(int payMethod) {
        if (!StringUtil.isNullOrEmpty(orderId)) {
            if (!NetUtil.isNetAvailable(getApplicationContext())) {
                showToast(getString(R.string.network_is_not_available));
            } else {
                showProgressDialog();
                // Same request as the Alipay path, but here the raw reply text is parsed because
                // the WeChat fields are read from a result object.
                Request request = RequestMaker.getInstance().getOrderSignRequest(orderId, totalPrice, serviceFlag, payMethod + "");
                getNetWorkDate(request, new SubBaseParser<>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(this) {

                    @Override
                    public void onSuccessed(SubBaseResponse result, String resultString) {
                        dismissProgressDialog();
                        if (!StringUtil.isNullOrEmpty(resultString)) {
                            try {
                                // A missing or non-object result becomes an empty object, so
                                // parseWXpayArgs finds every field empty and shows its failure
                                // toast; malformed text only logs a stack trace.
                                JSONObject resultJson = new JSONObject(resultString).optJSONObject("result");
                                parseWXpayArgs(resultJson != null ? resultJson : new JSONObject());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onPostFail() {
                        dismissProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and its result
     * string is posted to mHandler, which shows the toast on the main thread.
     */
    public void alipay(final String payInfo) {
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayAsYouGoActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
        payThread.start();
    }

    /**
     * All six fields must be non-empty, for example a reply without sign stops here with a toast,
     * and WeChat must be installed before the request is built.
     */
    private void parseWXpayArgs(JSONObject json) {
        String partnerid = json.optString("partnerid");
        String prepayid = json.optString("prepayid");
        String noncestr = json.optString("noncestr");
        String timestamp = json.optString("timestamp");
        String pack = json.optString("package");
        String sign = json.optString("sign");
        if (StringUtil.isNullOrEmpty(partnerid) || StringUtil.isNullOrEmpty(prepayid) || StringUtil.isNullOrEmpty(noncestr) || StringUtil.isNullOrEmpty(timestamp) || StringUtil.isNullOrEmpty(pack) || StringUtil.isNullOrEmpty(sign)) {
            showToast("支付参数为空,调用失败");
            return;
        }
        String wxAppId = "WX_APP_ID_PLACEHOLDER";
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wxAppId, false);
        if (!msgApi.isWXAppInstalled()) {
            showToast("没有安装微信，无法完成支付");
            return;
        }
        msgApi.registerApp(wxAppId);
        // Any exception while building or sending the request is only logged, with no toast for
        // the user.
        try {
            PayReq req = new PayReq();
            req.appId = wxAppId;
            req.partnerId = partnerid;
            req.prepayId = prepayid;
            req.nonceStr = noncestr;
            req.timeStamp = timestamp;
            req.packageValue = pack;
            req.sign = sign;
            // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
            msgApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so messages are handled on the main looper where toasts can be shown; only SDK_PAY_FLAG is
     * acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only the status code chooses the toast, and the activity stays open whatever
                    // the status.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("订单支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        showToast("正在处理中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        showToast("用户取消支付");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        showToast("网络连接出错");
                    } else {
                        showToast("订单支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };
    /**
     * Receives each String posted on the default EventBus, delivered on the main thread; "0"
     * closes the screen after the success toast, while "-2" and any other code keep it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayEvent(String errCode) {
        if ("0".equals(errCode)) {
            showToast("订单支付成功");
            finish();
        } else if ("-2".equals(errCode)) {
            showToast("用户中途取消");
        } else {
            showToast("订单支付失败");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops holding this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
