/*
 * Coordinates order payment on Android: fetches the payment options for an order, trims and ranks
 * them, and opens the matching payment screen. startPay and startPayFlow go through the inner
 * FetchDataStateHolder, which runs a PayPatternTask. On success it removes vendor pay ways through
 * filterPayWays, then applies either the order's preferred pay ways or its blacklist before
 * handing the PayPattern to a PayPatternCallback. removeBlackPayWays and filterPayWays both
 * rebuild the remaining list through refreshPayWays, which fills in default titles and picks at
 * most one default pay way. The static helpers map pay type strings to codes, icons, support
 * checks and composite pay keys, and forward WeChat pay responses.
 */
package com.selvavik.utility.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.hb.module.config.PayOrderConfigManager;
import com.hb.module.core.entity.Entity;
import com.hb.module.core.task.TaskListener;
import com.hb.module.core.util.Constants;
import com.huoli.common.app.AppContext;
import com.huoli.common.tool.MapUtil;
import com.huoli.common.tool.NumberUtil;
import com.huoli.common.tool.PackageUtil;
import com.huoli.common.tool.ToastUtil;
import com.huoli.module.entity.Group;
import com.huoli.module.intent.IntentKeys;
import com.huoli.module.tool.Util;
import com.huoli.module.tool.exception.ExceptionReporter;
import com.huoli.module.tool.log.LoggerTool;
import com.huoli.module.tool.rx.ObserverLife;
import com.brameria.kaisa.R;
import com.selvavik.activity.pay.NativeWebProductPayActivity;
import com.selvavik.activity.pay.OtherProductPayActivity;
import com.selvavik.activity.pay.PayOrderBaseActivity;
import com.selvavik.alipay.AliPayer;
import com.selvavik.app.entity.LauncherType;
import com.selvavik.app.entity.ProductType;
import com.selvavik.hb.view.pay.TrainTicketPayActivity;
import com.selvavik.httpdata.pay.BalancePayInfo;
import com.selvavik.httpdata.pay.CardInfo;
import com.selvavik.httpdata.pay.Coupons;
import com.selvavik.httpdata.pay.CouponsInfo;
import com.selvavik.httpdata.pay.PayMethod;
import com.selvavik.httpdata.pay.PayPattern;
import com.selvavik.httpdata.pay.PayWay;
import com.selvavik.share.WxHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.k;
import io.reactivex.m;
import io.reactivex.u.g;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pay.order.http.task.PayPatternTask;

/**
 * 订单支付统一管理类
 *
 */
public class OrderPayManager {

    /**
     * Created lazily by getInstance and shared by all callers, so the fetch state and result
     * callback below are process-wide.
     */
    private static OrderPayManager instance = null;

    /**
     * Every action and extra key below is Constants.PACKAGE_NAME plus a fixed suffix, so senders
     * and receivers must use these constants rather than literal strings.
     */
    public static final String ACTION_BIND_CARD_SMS_VERIFY = Constants.PACKAGE_NAME
            + ".FlightManagerApplication.ACTION_BIND_CARD_SMS_VERIFY";

    public static final String ACTION_PAY_ORDER_SMS_VERIFY = Constants.PACKAGE_NAME
            + ".FlightManagerApplication.ACTION_PAY_ORDER_SMS_VERIFY";

    public static final String ACTION_PAY_ORDER_ERROR_CLOSE = Constants.PACKAGE_NAME
            + ".FlightManagerApplication.ACTION_PAY_ORDER_ERROR_CLOSE";

    public static final String ACTION_PAY_ORDER_FLY_PAY = Constants.PACKAGE_NAME
            + ".FlightManagerApplication.ACTION_PAY_ORDER_FLY_PAY";

    /**
     * Receivers match the string value, whose suffix is spelled differently from the constant
     * name, so keep the value unchanged when renaming.
     */
    public static final String ACTION_PAY_ORDER_ALIPAY = Constants.PACKAGE_NAME
            + ".FlightManagerApplication.ACTION_PAY_ORDER_AILPAY";

    public static final String INTENT_EXTRA_PAY_INFO = Constants.PACKAGE_NAME
            + ".FlightManagerApplication.INTENT_EXTRA_PAY_INFO";

    public static final String INTENT_EXTRA_CARD_INFO = Constants.PACKAGE_NAME
            + ".FlightManagerApplication.INTENT_EXTRA_CARD_INFO";

    // 订单编号
    public static final String INTENT_EXTRA_ORDER_ID = Constants.PACKAGE_NAME
            + ".FlightManagerApplication.INTENT_EXTRA_ORDER_ID";

    // 订单类型
    public static final String INTENT_EXTRA_ORDER_TYPE = Constants.PACKAGE_NAME
            + ".FlightManagerApplication.INTENT_EXTRA_ORDER_TYPE";

    // 支付总价
    public static final String INTENT_EXTRA_ORDER_TOTAL_PRICE = Constants.PACKAGE_NAME
            + ".FlightManagerApplication.INTENT_EXTRA_ORDER_TOTAL_PRICE";

    public static final String INTENT_EXTRA_ORDER_PAY_TYPE = Constants.PACKAGE_NAME
            + ".FlightManagerApplication.INTENT_EXTRA_ORDER_PAY_TYPE";

    public static final String INTENT_EXTRA_CCBANK_AUTH_SUCCESS = Constants.PACKAGE_NAME
            + ".FlightManagerApplication.INTENT_EXTRA_CCBANK_AUTH_SUCCESS";

    /**
     * Holds the in-flight PayPatternTask and the flag that lets only one fetch run at a time.
     */
    private FetchDataStateHolder fetchHolder;
    /**
     * One-shot listener: invokeResultCallback clears it after the first delivery.
     */
    private PayResultCallback resultCallback = null;

    /**
     * Maps channel codes to vendor pay types; filterPayWays uses both the keys and the values to
     * decide which vendor pay ways survive.
     */
    private Map<String, String> channelCodeToPayType = new HashMap<String, String>();

    public OrderPayManager() {
        super();

        fetchHolder = new FetchDataStateHolder();

        resultCallback = null;

        // Called from the constructor so filterPayWays has the map before any fetch completes.
        initChannelMap();
    }

    /**
     * Returns true only when the package is installed with versionCode at least 15; for example
     * versionCode 14 gives false.
     */
    public static boolean isBankAbcInstalled() {
        // 要求 com.android.bankabc 的 versionCode 不低于 15，检查结果会被缓存
        String bankPackage = "com.android.bankabc";
        int BANK_APP_MIN_SUPPORT_VERSION = 15;
        // The first answer is cached in PackageUtil.SUPPORT_CACHE for the process, so installing
        // or upgrading the bank app later does not change the result until the cache is rebuilt.
        if (PackageUtil.SUPPORT_CACHE.containsKey(bankPackage)) {
            return PackageUtil.SUPPORT_CACHE.get(bankPackage);
        }

        PackageInfo bankPackageInfo = PackageUtil.getPackageInfo(AppContext.getContext(), bankPackage);
        // A missing package is cached as false as well, so this lookup runs at most once per
        // process.
        if (bankPackageInfo == null) {
            PackageUtil.SUPPORT_CACHE.put(bankPackage, false);
            return false;
        }

        boolean isSupported = (bankPackageInfo.versionCode >= BANK_APP_MIN_SUPPORT_VERSION);
        PackageUtil.SUPPORT_CACHE.put(bankPackage, isSupported);
        return isSupported;
    }

    /**
     * Both conditions must hold: the installed WeChat must report a supported API level at or
     * above the fixed threshold, and Util.isWxAppAvailable must accept the api.
     */
    public static boolean isWxPaySupported() {
        try {
            IWXAPI api = WxHelper.createApi(1);
            int versionCode = api.getWXAppSupportAPI();
            boolean supported = versionCode >= 0x22000001;

            boolean avaliable = Util.isWxAppAvailable(api);
            if (avaliable && supported) {
                return true;
            }
        } catch (Exception ex) {
            LoggerTool.e(ex.getMessage());
        }
        return false;
    }

    /**
     * Takes a numeric pay type code as a string, not a type name. Per getPayTypeCode, 28, 29, 30
     * and 20 are huaweiPay, miPay, vivoPay and acp-app, so "28" gives true while "huaweiPay" gives
     * false.
     */
    public static boolean isSpecialPayType(String _payType) {
        if (TextUtils.isEmpty(_payType)) {
            return false;
        }

        if (TextUtils.equals(_payType, String.valueOf(28))) {
            return true;
        }
        if (TextUtils.equals(_payType, String.valueOf(29))) {
            return true;
        }

        if (TextUtils.equals(_payType, String.valueOf(30))) {
            return true;
        }

        if (TextUtils.equals(_payType, String.valueOf(20))) {
            return true;
        }
        return false;
    }

    /**
     * Matching is exact and case-sensitive; any unlisted name, including "card", falls through to
     * 3. A null argument throws because equals is called on it. Note that abcAppPay maps to 27 and
     * pinganWx to 26.
     */
    public static int getPayTypeCode(String _payType) {
        if (_payType.equals("alipay")) {
            return 1;
        } else if (_payType.equals("alipayquick")) {
            return 5;
        } else if (_payType.equals("alipaywap")) {
            return 2;
        } else if (_payType.equals("corppay")) {
            return 6;
        } else if (_payType.equals("quickpay")) {
            return 4;
        } else if (_payType.equals("flypay")) {
            return 7;
        } else if (_payType.equals("cardnetpay")) {
            return 8;
        } else if (_payType.equals("weixinpay")) {
            return 9;
        } else if (_payType.equals("authpay")) {
            return 10;
        } else if (_payType.equals("grouppay")) {
            return 11;
        } else if (_payType.equals("sfypay")) {
            return 13;
        } else if (_payType.equals("instalment")) {
            return 14;
        } else if (_payType.equals("baofooZfb")) {
            return 16;
        } else if (_payType.equals("vfuchong")) {
            return 17;
        } else if (_payType.equals("cmb-app")) {
            return 19;
        } else if (_payType.equals("acp-app")) {
            return 20;
        } else if (_payType.equals("growwallet")) {
            return 21;
        } else if (_payType.equals("icbc-app")) {
            return 22;
        } else if (_payType.equals("icbcWx")) {
            return 23;
        } else if (_payType.equals("icbcAli")) {
            return 24;
        } else if (_payType.equals("friendpay")) {
            return 25;
        } else if (_payType.equals("abcAppPay")) {
            return 27;
        } else if (_payType.equals("pinganWx")) {
            return 26;
        } else if (_payType.equals("huaweiPay")) {
            return 28;
        } else if (_payType.equals("miPay")) {
            return 29;
        } else if (_payType.equals("vivoPay")) {
            return 30;
        } else {
            return 3;
        }
    }

    public static OrderPayManager getInstance() {
        // Only the null check guards creation; the synchronized block does not check again.
        if (instance == null) {
            synchronized (OrderPayManager.class) {
                instance = new OrderPayManager();
            }
        }
        return instance;
    }

    /**
     * Public and idempotent: calling it again overwrites the same three keys with the same values.
     */
    public void initChannelMap(){
        channelCodeToPayType.put("04", "huaweiPay");
        channelCodeToPayType.put("25", "miPay");
        channelCodeToPayType.put("33", "vivoPay");
    }

    /**
     * 判断是否支持该支付方式
     */
    public static boolean isSupportedPayType(String _payType) {
        // refreshPayWays drops any pay way whose type is not listed here, so a new pay type needs
        // an entry here as well as in getPayTypeCode and getPayWayIcon. A null type never matches
        // and counts as unsupported.
        return (TextUtils.equals(_payType, "alipay")
                || TextUtils.equals(_payType, "alipaywap")
                || TextUtils.equals(_payType, "alipayquick")
                || TextUtils.equals(_payType, "corppay") || TextUtils.equals(_payType,
                "flypay"))
                || TextUtils.equals(_payType, "weixinpay")
                || TextUtils.equals(_payType, "authpay")
                || TextUtils.equals(_payType, "sfypay")
                || TextUtils.equals(_payType, "instalment")
                || TextUtils.equals(_payType, "cmb-app")
                || TextUtils.equals(_payType, "acp-app")
                || TextUtils.equals(_payType, "baofooZfb")
                || TextUtils.equals(_payType, "vfuchong")
                || TextUtils.equals(_payType, "growwallet")
                || TextUtils.equals(_payType, "icbc-app")
                || TextUtils.equals(_payType, "icbcWx")
                || TextUtils.equals(_payType, "huaweiPay")
                || TextUtils.equals(_payType, "miPay")
                || TextUtils.equals(_payType, "vivoPay")
                || TextUtils.equals(_payType, "icbcAli")
                || TextUtils.equals(_payType, "abcAppPay")
                || TextUtils.equals(_payType, "pinganWx")
                || TextUtils.equals(_payType, "friendpay")
                || TextUtils.equals(_payType, "grouppay")
                ;
    }

    /**
     * 获取支付方式数据后打开支付页面
     *
     * @param context            上下文，为 Activity 时才会启动支付页面
     * @param orderInfo          订单信息
     * @param payViewLauncerType 支付页面的启动类型
     * @param _productType       产品类型，决定打开哪个支付页面
     */
    public void startPay(Context context, HashMap<String, Object> orderInfo,
                                             LauncherType payViewLauncerType, ProductType _productType) {
        // The callback runs only when the fetch returns code 1; failures show a toast and never
        // reach it. If a fetch is already running, this call is silently dropped.
        fetchHolder.fetchPayPattern(context, orderInfo, new PayPatternCallback() {
            @Override
            public void onPatternReady(Entity<PayPattern> data, HashMap<String, Object> _orderInfo) {
                try {
                    // A non-Activity context or missing order info skips the launch; the caller
                    // then gets no result for request code 1001.
                    if (context instanceof Activity && _orderInfo != null) {
                        ((Activity) context).startActivityForResult(OrderPayManager.buildPayIntent(data, _orderInfo, payViewLauncerType, _productType), 1001);
                    }
                } catch (Exception ex) {
                    // Errors while building or starting the intent are only logged, so the user
                    // sees nothing happen.
                    LoggerTool.d(ex.getMessage());
                }
            }
        });
    }

    /**
     * Same fetch and filtering as startPay, but the caller decides what to do with the ready
     * PayPattern.
     */
    public void startPayFlow(Context context, HashMap<String, Object> orderInfo, PayPatternCallback callback) {
        fetchHolder.fetchPayPattern(context, orderInfo, callback);
    }

    /**
     * data must be non-null: getSumTotal tolerates null, but data.getData() further down does not.
     * The train ticket screen is the only target that does not get EXTRA_IS_PRODUCT_PAY.
     */
    public static Intent buildPayIntent(Entity<PayPattern> data, HashMap<String, Object> orderInfo, LauncherType payViewLauncerType, ProductType _productType) {
        Intent intent = null;
        if (_productType == ProductType.TrainTicket) {
            intent = new Intent(AppContext.getContext(), TrainTicketPayActivity.class);
        } else {
            if (_productType == ProductType.NativeProduct) {
                intent = new Intent(AppContext.getContext(), NativeWebProductPayActivity.class);
                intent.putExtra(PayOrderBaseActivity.EXTRA_IS_PRODUCT_PAY, true);
            } else {
                intent = new Intent(AppContext.getContext(), OtherProductPayActivity.class);
                intent.putExtra(PayOrderBaseActivity.EXTRA_IS_PRODUCT_PAY, true);
            }
        }

        String orderId = "";
        String payOrderId = "";
        String orderTitle = "";
        // The TMC extra is added only when present, so the pay screen must treat its absence as no
        // TMC.
        String tmcId = MapUtil.getString(orderInfo, "tmc");
        if (!TextUtils.isEmpty(tmcId)) {
            intent.putExtra(IntentKeys.EXTRA_TMC, tmcId);
        }
        orderTitle = MapUtil.getString(orderInfo, "title");
        // Title falls back to productdesc; if both keys are empty the title extra is still put,
        // holding whatever MapUtil returns for productdesc.
        if (TextUtils.isEmpty(orderTitle)) {
            orderTitle = MapUtil.getString(orderInfo, "productdesc");
        }
        orderId = MapUtil.getString(orderInfo, "orderid");
        payOrderId = MapUtil.getString(orderInfo, "payorderid");
        // With no separate pay order id, the order id doubles as it, matching what fetchPayPattern
        // sends to the server.
        if (TextUtils.isEmpty(payOrderId)) {
            payOrderId = orderId;
        }

        String quitPayMessage = MapUtil.getString(orderInfo, "quitpaymsg");
        if (!TextUtils.isEmpty(quitPayMessage)) {
            intent.putExtra(PayOrderBaseActivity.EXTRA_QUIT_PAY_MSG, quitPayMessage);
        }

        intent.putExtra(OrderPayManager.INTENT_EXTRA_ORDER_ID, orderId);
        intent.putExtra(PayOrderBaseActivity.EXTRA_PAY_ORDER_ID, payOrderId);
        intent.putExtra(OtherProductPayActivity.EXTRA_URL, MapUtil.getString(orderInfo, "url"));
        intent.putExtra(PayOrderBaseActivity.EXTRA_ORDER_TITLE, orderTitle);
        intent.putExtra(PayOrderBaseActivity.EXTRA_ORDER_SUBDESC, MapUtil.getString(orderInfo, "subdesc"));
        // The server's sum total wins over the order map's price; for example sumtotal "99.5" is
        // used even if price is "100".
        String total = getSumTotal(data);
        if (TextUtils.isEmpty(total)) {
            total = MapUtil.getString(orderInfo, "price");
        }
        intent.putExtra(OrderPayManager.INTENT_EXTRA_ORDER_TOTAL_PRICE, NumberUtil.parse(total));
        // The whole PayPattern travels in the intent, so it must stay serializable as an extra.
        intent.putExtra(OrderPayManager.INTENT_EXTRA_PAY_INFO, data.getData());
        intent.putExtra(PayOrderBaseActivity.EXTRA_CANCEL_TYPE, MapUtil.getString(orderInfo, "canceltype"));
        intent.putExtra(PayOrderBaseActivity.EXTRA_LAUNCHER_TYPE, payViewLauncerType);

        return intent;
    }

    /**
     * 去除黑名单
     *
     * @param blackPayWays 黑名单中的支付方式
     * @param payPattern   支付数据
     */
    private void removeBlackPayWays(String blackPayWays, PayPattern payPattern) {
        // Does nothing when either argument is missing or the pattern has no payable section.
        if (payPattern == null || TextUtils.isEmpty(blackPayWays)) {
            return;
        }

        if (payPattern.getPayable() == null) {
            return;
        }

        Group<PayWay> allWays = payPattern.getPayable().getPayways();
        if (allWays != null && allWays.size() > 0) {
            try {
                Iterator<PayWay> iterable = allWays.iterator();
                while (iterable.hasNext()) {
                    PayWay payWay = iterable.next();
                    if (TextUtils.isEmpty(payWay.getType())) {
                        continue;
                    }

                    // Matching is a case-insensitive substring test against the whole blacklist
                    // string, so a blacklist of "alipaywap" also removes "alipay", because the
                    // longer name contains the shorter.
                    if (blackPayWays.toLowerCase().contains(payWay.getType().toLowerCase())) {
                        iterable.remove();
                    }
                }
                // After the removals, the list is rebuilt so titles and the single default
                // selection are recomputed for the remaining ways.
                allWays = refreshPayWays(payPattern);
                payPattern.getPayable().setPayways(allWays);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Only corppay, grouppay and friendpay count; the comparison is case-sensitive and empty input
     * gives false.
     */
    public static boolean isCorpStylePay(String _payType) {
        if (TextUtils.isEmpty(_payType)) {
            return false;
        }

        if (_payType.equals("corppay") || _payType.equals("grouppay")
                || _payType.equals("friendpay")) {
            return true;
        }

        return false;
    }

    /**
     * 获取支付方式显示Title
     */
    public static String getPayDisplayName2(String _payWayType) {
        // Delegates entirely to the pay order configuration; no local fallback title is applied
        // here.
        return PayOrderConfigManager.getInstance().getConfig().getPayDisplayName(_payWayType);
    }

    /**
     * 获取总价
     */
    private static String getSumTotal(Entity<PayPattern> data) {
        // Returns "" when there is no data, which lets buildPayIntent fall back to the order's
        // price.
        if (data != null && data.getData() != null) {
            return data.getData().getSumtotal();
        }
        return "";
    }

    /**
     * 优惠券是否可以使用
     */
    public static boolean isCouponUsable(Coupons coupons, String paywayValue) {
        // A null coupon means no coupon is selected, so every pay way is allowed.
        if (coupons == null) {
            return true;
        }

        return coupons.isCanSelectedWithCoupon(paywayValue);
    }

    /**
     * 按渠道码过滤厂商支付方式（华为、小米、vivo）。渠道码无对应支付方式时全部移除；
     * 有对应时移除其他厂商支付方式，对应的支付方式仅在需要保留时保留。
     *
     * @param payPattern           支付数据
     * @param _unionPayChannelCode 渠道码
     * @param _needKeepUnionPay    是否保留渠道对应的支付方式
     */
    public void filterPayWays(PayPattern payPattern, String _unionPayChannelCode, boolean _needKeepUnionPay) {
        if (payPattern == null || payPattern.getPayable() == null) {
            return;
        }

        if (payPattern.getPayable().getPayways() == null || payPattern.getPayable().getPayways().size() == 0) {
            return;
        }

        // A code with no entry in the map, such as "-1" as used by the fetch holder, leads to the
        // first branch below when the lookup comes back empty, removing every vendor pay way.
        String _unionPayType = MapUtil.getString(channelCodeToPayType, _unionPayChannelCode) ;

        Group<PayWay> allWays = payPattern.getPayable().getPayways();
        try {
            Iterator<PayWay> iterable = allWays.iterator();
            while (iterable.hasNext()) {
                PayWay payWay = iterable.next();
                // Worked case: channel "25" maps to miPay; with _needKeepUnionPay true, huaweiPay
                // and vivoPay are removed and miPay stays, while with false all three go.
                if (TextUtils.isEmpty(_unionPayType)) {
                    for(Map.Entry<String, String> entry : channelCodeToPayType.entrySet()){
                        if(TextUtils.equals(entry.getValue().toLowerCase(), payWay.getType().toLowerCase())){
                            iterable.remove();
                            break;
                        }
                    }
                } else if (TextUtils.equals(payWay.getType().toLowerCase(), _unionPayType.toLowerCase())) {
                    if (!_needKeepUnionPay) {
                        iterable.remove();
                    }
                } else {
                    for(Map.Entry<String, String> entry : channelCodeToPayType.entrySet()){
                        if(TextUtils.equals(entry.getValue().toLowerCase(), payWay.getType().toLowerCase())){
                            iterable.remove();
                            break;
                        }
                    }
                }
            }
            // Runs only after the loop completes; if a pay way has a null type, the exception
            // skips this rebuild and is reported under "checkUnionPay".
            allWays = refreshPayWays(payPattern);
            payPattern.getPayable().setPayways(allWays);
        } catch (Exception ex) {
            ExceptionReporter.report(ex, "checkUnionPay");
        }
    }

    /**
     * 选择默认支付方式
     *
     * @param paywayValue 逗号分隔的支付方式
     * @param payPattern  支付数据
     */
    private void selectDefaultPayWay(String paywayValue,
                                          PayPattern payPattern) {
        // The list is comma separated, such as "weixinpay,alipay"; order matters because the first
        // usable entry becomes the default.
        if (payPattern == null || TextUtils.isEmpty(paywayValue) || payPattern.getPayable() == null) {
            return;
        }

        String[] paywayArray = paywayValue.split(",");
        if (paywayArray == null || paywayArray.length == 0) {
            return;
        }

        Group<PayWay> validPayWays = new Group<PayWay>();

        for (int i = 0; i < paywayArray.length; i++) {
            PayWay payWay = payPattern.getPayWay(paywayArray[i]);
            // Inactive or unknown entries are skipped; if none remain the pattern is left
            // untouched.
            if (payWay != null && payWay.isActive()) {
                validPayWays.add(payWay);
            }
        }

        if (validPayWays.size() == 0) {
            return;
        }

        // Balance, points and every coupon lose their default selection so the chosen pay way is
        // the only preselected payment.
        if (payPattern.getBalancePayInfo() != null) {
            payPattern.getBalancePayInfo().setDefaultSelected(false);
        }

        if (payPattern.getPayPoint() != null) {
            payPattern.getPayPoint().setDefaultSelected(false);
        }

        if (payPattern.getCoupons() != null && payPattern.getCoupons().getCoupons() != null) {
            for (Coupons coupon : payPattern.getCoupons().getCoupons()) {
                coupon.setDefaultSelected(false);
            }
        }

        PayWay selectedWay = validPayWays.get(0);
        selectedWay.setDefaultSelected(true);
        // The payway list is replaced by only the requested ways in request order, without passing
        // through refreshPayWays, so titles are not filled in here.
        payPattern.getPayable().setPayways(validPayWays);
    }

    /**
     * 整理支付方式：过滤不支持的类型、补全默认标题，宝付支付宝优先于支付宝；
     * 再确定默认选中的支付方式，它需同时兼容已选优惠券与余额支付。
     *
     * @param payPattern 支付数据
     * @return 整理后的支付方式
     */
    private Group<PayWay> refreshPayWays(PayPattern payPattern) {
        // Returns null only when the pattern or payable section is missing; an empty or null list
        // is returned as is.
        if (payPattern == null || payPattern.getPayable() == null) {
            return null;
        }

        Group<PayWay> allWays = payPattern.getPayable().getPayways();
        if (allWays != null && allWays.size() > 0) {
            try {
                int couponCount = 0;
                Coupons selectCoupon = null;
                int selectFlag = 0;
                int defaultSelectCount = 0;
                boolean hasBaofooAlipay = false;
                CouponsInfo lstCouponInfo = payPattern.getCoupons();
                couponCount = (lstCouponInfo == null || lstCouponInfo.getCoupons() == null) ? 0 : lstCouponInfo.getCoupons().size();
                // selectCoupon ends as the first coupon that is both default-selected and enabled,
                // or null when none is.
                for (int i = 0; i < couponCount; i++) {
                    selectCoupon = lstCouponInfo.getCoupons().get(i);
                    if (selectCoupon.isDefaultSelected() && selectCoupon.isEnable()) {
                        break;
                    }
                    selectCoupon = null;		//没有可用优惠券
                }

                Group<PayWay> validWays = new Group<PayWay>();
                PayWay alipayWay = null;

                Iterator<PayWay> iterable = allWays.iterator();
                while (iterable.hasNext()) {
                    PayWay payWay = iterable.next();
                    String realPaywayType = payWay.getType();

                    if (!isSupportedPayType(realPaywayType)) {
                        // 跳过不支持的支付方式
                        continue;
                    }

                    String cardType;
                    String title = payWay.getTitle();
                    // Records that the server marked at least one supported, active way as
                    // default; the fallback pass below only picks a way if this is set.
                    if (payWay.isActive() && payWay.isDefaultSelected()) {
                        selectFlag = 1;
                    }

                    if (!payWay.getType().equals("card")) {
                        // quickpay 需要判断卡类型
                        if (payWay.getType().equals("quickpay")) {
                            cardType = payWay.getCardType();
                            // Card type "1" gets the deposit card title and any other value the
                            // credit card title; a null card type throws, and the catch then
                            // returns the original list.
                            if (cardType.equals("1")) {// 1 为储蓄卡，其余按信用卡处理
                                if (TextUtils.isEmpty(title)) {
                                    payWay.setTitle(AppContext.getContext()
                                            .getString(R.string.payment_type_quickpay_depositcard));
                                }
                            } else {
                                if (TextUtils.isEmpty(title)) {
                                    payWay.setTitle(AppContext.getContext()
                                            .getString(R.string.payment_type_quickpay_creditcard));
                                }
                            }
                        } else if (payWay.getType().equals("alipay")) {
                            if (!TextUtils.isEmpty(payWay.getPublickey())) {
                                // Copies the server's public key into the static AliPayer field,
                                // so every later use of that field sees the key from the most
                                // recent refresh.
                                AliPayer.ALI_PUBLIC_KEY = payWay.getPublickey();
                            }
                            if (TextUtils.isEmpty(title)) {
                                payWay.setTitle(AppContext.getContext()
                                        .getString(R.string.payment_type_alipay));
                            }
                            // 已有宝付支付宝时不再添加支付宝
                            if (hasBaofooAlipay) {
                                continue;
                            }
                            alipayWay = payWay;
                        } else if (payWay.getType().equals("corppay")) {
                            // Marks the pattern as offering corporate pay; the flag is only ever
                            // set here, never cleared.
                            payPattern.setHasCorpPay(true);
                        } else if (payWay.getType().equals("weixinpay")) {
                            if (TextUtils.isEmpty(title)) {
                                payWay.setTitle(AppContext.getContext()
                                        .getString(R.string.payment_type_wxpay));
                            }
                        } else if (payWay.getType().equals("abcAppPay")) {
                            if (TextUtils.isEmpty(title)) {
                                payWay.setTitle(AppContext.getContext()
                                        .getString(R.string.payment_type_abcapp_pay));
                            }
                        } else if (payWay.getType().equals("baofooZfb")) {
                            // Removing an alipay that already held the default also gives back its
                            // slot, so a later way can still become the default.
                            if (alipayWay != null) {
                                // 宝付支付宝优先，移除已加入的支付宝
                                validWays.remove(alipayWay);
                                if (alipayWay.isDefaultSelected()) {
                                    alipayWay.setDefaultSelected(false);
                                    defaultSelectCount--;
                                }
                            }
                            if (TextUtils.isEmpty(title)) {
                                payWay.setTitle(AppContext.getContext().getString(R.string.payment_type_baofoozfb));
                            }
                            hasBaofooAlipay = true;
                        } else if (payWay.getType().equals("vfuchong")) {
                            if (TextUtils.isEmpty(title)) {
                                payWay.setTitle(AppContext.getContext().getString(R.string.payment_type_vfuchong));
                            }
                        }
                    }

                    validWays.add(payWay);

                    // Only the first way that is active, server-marked default, allowed with the
                    // selected coupon and compatible with balance keeps its default and is
                    // unfolded; every other way has its default cleared.
                    if (defaultSelectCount == 0 && payWay.isActive()
                            && payWay.isDefaultSelected()
                            && isCouponUsable(selectCoupon, payWay.getType())
                            && isBalanceCompatible(payPattern.getBalancePayInfo(), payWay)) {
                        defaultSelectCount++;
                        payWay.setIsfold(false);
                    } else {
                        payWay.setDefaultSelected(false);
                    }
                }

                Group<PayWay> sortedWays = new Group<PayWay>();

                // Fallback when no way qualified. Example: alipay is default and active, weixinpay
                // active, and balance is selected with alipay unsupported; the first pass clears
                // both, then this pass picks weixinpay.
                if (defaultSelectCount == 0) {
                    for (PayWay way : validWays) {
                        sortedWays.add(way);
                        // Unlike the first pass, this ignores the server's default flag and takes
                        // the first active, coupon-allowed, balance-compatible way in list order.
                        if (defaultSelectCount <= 0 && selectFlag != 0 && way.isActive() && isCouponUsable(selectCoupon, way.getType()) && isBalanceCompatible(payPattern.getBalancePayInfo(), way)) {
                            way.setDefaultSelected(true);
                            way.setIsfold(false);
                            defaultSelectCount++;
                        }
                    }
                    // sortedWays keeps the same order as validWays; only the default flags differ.
                    return sortedWays;
                } else {
                    return validWays;
                }
            } catch (Exception ex) {
                // On any error the unfiltered original list comes back, possibly with titles and
                // default flags already changed.
                return allWays;
            }
        }

        return allWays;
    }

    /**
     * 选中的余额支付方式，是否支持优先选中的支付方式。如果不支持，则跳过
     */
    public static boolean isBalanceCompatible(BalancePayInfo _balanceInfo, PayWay _payway) {
        // Returns false only when balance is default-selected and enabled, its unsupported list is
        // non-empty, and this way's type is in that list; every other case is compatible.
        if (_balanceInfo == null) {
            return true;
        }
        if (_balanceInfo.getUnSupportPayWay() == null || _balanceInfo.getUnSupportPayWay().isEmpty()) {
            return true;
        }

        if (!_balanceInfo.isDefaultSelected() || !_balanceInfo.isBalanceEnable()) {
            return true;
        }

        if (_payway == null || TextUtils.isEmpty(_payway.getType())) {
            return true;
        }

        if (_balanceInfo.getUnSupportPayWay().contains(_payway.getType())) {
            // 余额支付不支持与该支付方式同时使用
            return false;
        }

        return true;
    }

    public void setResultCallback(PayResultCallback callback) {
        resultCallback = callback;
    }

    /**
     * Delivers at most once: the callback is cleared even if it was null, so a second result is
     * dropped unless a new callback is set.
     */
    public void invokeResultCallback(String data) {
        if (resultCallback != null) {
            resultCallback.onPayResult(data);
        }
        resultCallback = null;
    }

    public interface PayResultCallback {
        public void onPayResult(String data);
    }

    /**
     * 获取支付方式图标
     */
    public static int getPayWayIcon(PayWay payway) {
        // Exact, case-sensitive matches; several types share an icon, such as weixinpay, vfuchong,
        // icbcWx and pinganWx. Unknown types get a transparent shape, and a null type throws.
        if (payway.getType().equals("card")) {
            return R.drawable.hb_icon_payway_ebank;

        } else if (payway.getType().equals("quickpay")) {
            return R.drawable.hb_icon_payway_secure;

        } else if (payway.getType().equals("alipay")
                || payway.getType().equals("alipaywap")
                || payway.getType().equals("alipayquick")) {
            return R.drawable.hb_icon_payway_alipay;

        } else if (payway.getType().equals("corppay")) {
            return R.drawable.hb_icon_payway_corppay;

        } else if (payway.getType().equals("flypay")) {
            return R.drawable.hb_icon_payway_secure;

        } else if (payway.getType().equals("cardnetpay")) {
            return R.drawable.hb_icon_payway_ebank;

        } else if (payway.getType().equals("weixinpay")) {
            return R.drawable.hb_icon_payway_wx;

        } else if (payway.getType().equals("authpay")) {
            return R.drawable.hb_icon_payway_auth_pay;

        } else if (payway.getType().equals("grouppay")) {
            return R.drawable.hb_icon_payway_group_pay;

        } else if (payway.getType().equals("sfypay")) {
            return R.drawable.hb_icon_payway_sfy_pay;

        } else if (payway.getType().equals("instalment")) {
            return R.drawable.hb_icon_payway_instalment_pay;

        } else if (payway.getType().equals("baofooZfb")) {
            return R.drawable.hb_icon_payway_alipay;

        } else if (payway.getType().equals("vfuchong")) {
            return R.drawable.hb_icon_payway_wx;

        } else if (payway.getType().equals("cmb-app")) {
            return R.drawable.hb_icon_payway_cmb;

        } else if (payway.getType().equals("acp-app")) {
            return R.drawable.hb_icon_payway_quick_pay;
        } else if (payway.getType().equals("growwallet")) {
            return R.drawable.hb_icon_payway_pocky_money;
        } else if (payway.getType().equals("icbc-app")) {
            return R.drawable.hb_icon_payway_icbc;
        } else if (payway.getType().equals("icbcWx")) {
            return R.drawable.hb_icon_payway_wx;
        } else if (payway.getType().equals("icbcAli")) {
            return R.drawable.hb_icon_payway_alipay;
        } else if (payway.getType().equals("friendpay")) {
            return R.drawable.hb_icon_payway_friend_pay;
        } else if (payway.getType().equals("abcAppPay")) {
            return R.drawable.hb_icon_payway_abc_pay;

        } else if (payway.getType().equals("pinganWx")) {
            return R.drawable.hb_icon_payway_wx;
        } else if (payway.getType().equals("huaweiPay")) {
            return R.drawable.hb_icon_payway_huawei_pay;
        } else if (payway.getType().equals("miPay")) {
            return R.drawable.hb_icon_payway_mi_pay;
        } else if (payway.getType().equals("vivoPay")) {
            return R.drawable.hb_icon_payway_vivo_pay;
        } else {
            return R.drawable.hb_transparent_shape;
        }
    }

    /**
     * 构建支付标识
     *
     * @param payWay     支付方式
     * @param card       银行卡信息
     * @param _isBalance 是否使用余额
     * @param _isCoupon  是否使用优惠券
     * @param _isPoint   是否使用积分
     * @return 支付标识
     */
    public static String buildPayWayKey(PayMethod payWay, CardInfo card,
                                        boolean _isBalance, boolean _isCoupon, boolean _isPoint) {
        // Example: flypay with card type "0" plus balance and coupon gives
        // "flypay.creditcard+balance+coupons"; a null pay method with only points gives "score".
        StringBuilder builder = new StringBuilder();
        if (payWay != null) {
            String paywayType = payWay.getType();
            builder.append(paywayType);
            // Only flypay and cardnetpay get a card suffix, and only when the card has a type; "0"
            // means credit card and any other value deposit card.
            if(TextUtils.equals(paywayType, "flypay")){
                if (card != null && !TextUtils.isEmpty(card.getCardType())) {
                    builder.append(".");
                    if(card.getCardType().equals("0")){
                        builder.append("creditcard");
                    }else{
                        builder.append("depositcard");
                    }
                }
            }else if(TextUtils.equals(paywayType, "cardnetpay")){
                if (card != null && !TextUtils.isEmpty(card.getCardType())) {
                    builder.append(".");
                    if(card.getCardType().equals("0")){
                        builder.append("creditcard");
                    }else{
                        builder.append("depositcard");
                    }
                }
            }
        }

		// The "+" separator is used only when something precedes it, so a key never starts with
		// "+".
		if(_isBalance){
			if(builder.length() > 0){
				builder.append("+balance");
			}else{
				builder.append("balance");
			}
		}

		if(_isCoupon){
			if(builder.length() > 0){
				builder.append("+coupons");
			}else{
				builder.append("coupons");
			}
		}
		
		if(_isPoint){
			if(builder.length() > 0){
				builder.append("+score");
			}else{
				builder.append("score");
			}
		}
		
		return builder.toString();
	}
	
	/**
	 * 微信支付回调处理
	 * 
	 * @param _cxt   回调所在的 Activity，处理后关闭
	 * @param result 微信返回结果
	 */
	public static void onWxPayResult(Activity _cxt, BaseResp result) {
		// Responses that are not pay commands are ignored, and the activity stays open for them.
		if (result != null && result.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			LoggerTool.d("onPayFinish, errCode = " + result.errCode);
			// Only a PayResp carries the prepay id, which WxHelper receives together with the
			// error code.
			if (result instanceof PayResp) {
				HashMap<String, Object> extData = new HashMap<>();
				PayResp mPayResult = (PayResp) result;
				LoggerTool.d("onPayFinish, result.prepayId = " + mPayResult.prepayId);
				extData.put(WxHelper.KEY_PREPAY_ID, mPayResult.prepayId);
				WxHelper.getInstance().onPayResult(result.errCode, extData, _cxt);
			}
			// Any pay-type response closes the activity, even one that is not a PayResp and so was
			// never forwarded.
			_cxt.finish();
		}
	}

	/**
	 * Serializes fetching: fetching stays true from fetchPayPattern until cancelFetch, and calls
	 * made meanwhile are ignored without a callback.
	 */
	private class FetchDataStateHolder {

		private boolean fetching = false;
		private PayPatternTask fetchTask;

		public FetchDataStateHolder() {
			super();
		}

		/**
		 * With no callback nothing happens, including the default-selection and blacklist steps. A
		 * non-empty "payway" wins, and "blackpayway" is only applied when "payway" is empty.
		 */
		private void notifyPatternReady(PayPatternCallback _callback, HashMap<String, Object> _orderInfo, Entity<PayPattern> _data) {
			if (_callback != null) {
                String selectPayways = MapUtil.getString(_orderInfo, "payway");
                String blackPayways = MapUtil.getString(_orderInfo, "blackpayway");
				if (!TextUtils.isEmpty(selectPayways)) {
					selectDefaultPayWay(selectPayways, _data.getData());
				} else if (!TextUtils.isEmpty(blackPayways)) {
					removeBlackPayWays(blackPayways, _data.getData());
				}
				_callback.onPatternReady(_data, _orderInfo);
			}
		}

		/**
		 * context and _data are not read here; the callback passed to k.a emits the single value
		 * 2L through its emitter.
		 */
		private k<Long> createUnionPayObservable(final Context context, final Entity<PayPattern> _data) {
			k<Long> unionPaySetOb = null;
			try {
				unionPaySetOb = k.a(new m<Long>() {
					@Override
					public void a(io.reactivex.l<Long> emitter) throws Exception {
						emitter.onNext(2L);
					}
				});
			} catch (Exception ex) {
				ExceptionReporter.report(ex, "settingUnionPay");
			}

			return unionPaySetOb;
		}

		/**
		 * Both sources yield 2: the one from createUnionPayObservable and the one mapped after
		 * 1000 ms. Any value that reaches onNext triggers notifyPatternReady, with vendor
		 * filtering applied when the value is 2.
		 */
		private void ensurePatternReady(final Context context, final HashMap<String, Object> _orderInfo, final PayPatternCallback _callback, final Entity<PayPattern> _data) {
			k<Long> unionPaySetOb = createUnionPayObservable(context, _data);
			if (unionPaySetOb != null) {
				k.a(unionPaySetOb, k.d(1000, TimeUnit.MILLISECONDS).c(new g<Long, Long>() {
					@Override
					public Long apply(Long _interval) throws Exception {
						LoggerTool.d("ensureUi", "aLong");
						return 2L;
					}
				})).a(1L).a(io.reactivex.r.b.a_2.a()).a(new ObserverLife<Long>(context) {
					@Override
					public void onNext(Long aLong) {
						LoggerTool.d("ensureUi", aLong.toString());
						if (aLong == 2) {
							// Code "-1" has no entry in channelCodeToPayType, so this strips every
							// vendor pay way before the callback sees the pattern.
							OrderPayManager.this.filterPayWays(_data.getData(), "-1", false);
						}
						notifyPatternReady(_callback, _orderInfo, _data);
					}

					@Override
					public void onError(Throwable e) {
						// Errors take the same path as success, so the callback still receives a
						// filtered pattern.
						super.onError(e);
						OrderPayManager.this.filterPayWays(_data.getData(), "-1", false);
						notifyPatternReady(_callback, _orderInfo, _data);
					}
				});
			} else {
				// If the source could not be created, filtering and notifying happen right away on
				// the current thread.
				OrderPayManager.this.filterPayWays(_data.getData(), "-1", false);
				notifyPatternReady(_callback, _orderInfo, _data);
			}
		}

		public void fetchPayPattern(final Context context, final HashMap<String, Object> _orderInfo, final PayPatternCallback _callback) {
			if (fetching) {
				return;
			}

			fetching = true;

			String orderId = MapUtil.getString(_orderInfo, "orderid");
			String payOrderId = MapUtil.getString(_orderInfo, "payorderid");
			if (TextUtils.isEmpty(payOrderId)) {
				// The same fallback as buildPayIntent, so the task and the pay screen agree on the
				// pay order id.
				payOrderId = orderId;
			}

			fetchTask = new PayPatternTask(context, orderId, payOrderId);
			fetchTask.setOnFinishedListener(new TaskListener.OnFinishedListener<Entity<PayPattern>>() {
				@Override
				public void onFinished(Entity<PayPattern> data) {
					// Runs first on every outcome so the fetching flag is cleared and a new fetch
					// can start even after an error.
					cancelFetch();
					if (data == null) {
						ToastUtil.show("获取数据错误", context);
						return;
					} else if (data.getCode() == 1) {
						try {
							ensurePatternReady(context, _orderInfo, _callback, data);
						} catch (Exception ex) {
							// Fallback if the delayed path throws while being set up: filter and
							// notify directly.
							OrderPayManager.this.filterPayWays(data.getData(), "-1", false);
							notifyPatternReady(_callback, _orderInfo, data);
						}
					} else {
						ToastUtil.show(data.getDesc(), context);
						return;
					}
				}
			});
			fetchTask.setOnCancleListener(new TaskListener.OnCancelListener() {
				@Override
				public void onCancel() {
					cancelFetch();
				}
			});
			fetchTask.safeExecute(new Void[0]);
		}

		/**
		 * Cancels any running task and clears the flag; it is called from both the finish and
		 * cancel listeners, so calling it twice is harmless.
		 */
		public void cancelFetch() {
			if (fetchTask != null) {
				fetchTask.cancel(true);
				fetchTask = null;
			}
			fetching = false;
		}
	}

	/**
	 * Receives the filtered PayPattern and the original order map, which buildPayIntent needs to
	 * fill the intent extras.
	 */
	public interface PayPatternCallback {
		public void onPatternReady(Entity<PayPattern> data, HashMap<String, Object> _orderInfo);
	}
}
