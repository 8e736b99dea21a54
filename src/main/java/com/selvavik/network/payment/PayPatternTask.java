/*
 * Post-processes a parsed payment-options response. Once the base parser yields a result with code
 * 1 and non-null data, afterParse pulls the card list, bank list, payable block and balance info
 * out of the PayPattern. It then fills in missing bank names on cards from the bank list and
 * rebuilds the payable's pay-way list. That rebuild drops unsupported types and fills empty titles
 * from string resources. It also hides an alipay way once a baofooZfb way is present and leaves at
 * most one way default-selected, preferring the server's choice when it suits the default coupon
 * and the balance payment. Results are written back into the same PayPattern objects, and the
 * fields keep the pieces for later reads.
 */
package com.selvavik.network.payment;

import android.content.Context;
import android.text.TextUtils;

import com.hb.module.config.PayOrderConfigManager;
import com.hb.module.core.http.parser.BaseParser;
import com.huoli.module.entity.Group;
import com.huoli.module.tool.log.LoggerTool;
import com.brameria.kaisa.R;
import com.selvavik.alipay.AliPayer;
import com.selvavik.httpdata.pay.BalancePayInfo;
import com.selvavik.httpdata.pay.Bank;
import com.selvavik.httpdata.pay.CardInfo;
import com.selvavik.httpdata.pay.Coupons;
import com.selvavik.httpdata.pay.CouponsInfo;
import com.selvavik.httpdata.pay.PayPattern;
import com.selvavik.httpdata.pay.PayWay;
import com.selvavik.httpdata.pay.Payable;
import com.selvavik.utility.pay.OrderPayManager;

/**
 * Parser for PayPattern responses; all of its own work happens in afterParse, after the base class
 * has filled getResult().
 */
public class PayPatternTask extends BaseParser<PayPattern> {

    /**
     * Pieces of the last successful response, set in afterParse; they stay null when the result is
     * missing, has a code other than 1, or carries no data, and payWays also stays null when there
     * is no payable block.
     */
    PayPattern payPattern = null;
    Payable payable = null;
    private Group<PayWay> payWays = null;
    Group<Bank> banks = null;
    Group<CardInfo> cardInfos = null;
    private BalancePayInfo balancePayInfo;
    private CouponsInfo couponsInfo;

    public PayPatternTask(Class<PayPattern> cls) {
        super(cls);
    }

    @Override
    public void afterParse(Context context) {
        super.afterParse(context);
        // Only a result with code 1 and non-null data is processed; anything else leaves the
        // fields and the response untouched.
        if (getResult() != null && getResult().getCode() == 1 && getResult().getData() != null) {
            // Any runtime failure inside, such as a null list or type, is caught below and only
            // logged, and title or selection changes already made in place on the pay ways remain.
            try {
                payPattern = (PayPattern) getResult().getData();
                cardInfos = payPattern.getCardInfos();
                payable = payPattern.getPayable();
                banks = payPattern.getBanks();
                if (null != payable) {
                    payWays = payable.getPayways();
                }
                balancePayInfo = payPattern.getBalancePayInfo();
                //兼容没有bankname字段的情况
                if (null != payPattern && null != cardInfos && cardInfos.size() > 0 && null != banks && banks.size() > 0) {
                    for (CardInfo cardInfo : cardInfos) {
                        Bank bank = cardInfo.getBank();
                        String bankname = null;
                        if (null != bank) {
                            bankname = bank.getName();
                        }
                        if (TextUtils.isEmpty(bankname)) {
                            for (Bank bb : banks) {
                                // Matching uses non-empty ids, and the first match wins. A card
                                // with no Bank object is never filled. Example: a card bank with
                                // id B1 and an empty name takes the name of the first catalog bank
                                // whose id is B1.
                                if (null != bank && !TextUtils.isEmpty(bank.getId()) && !TextUtils.isEmpty(bb.getId()) && bank.getId().equals(bb.getId())) {
                                    try {
                                        bank.setName(bb.getName());
                                    } catch (Exception e) {

                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

                // Without any pay ways, the coupon lookup and list rebuild are skipped and payable
                // keeps its original list.
                if (null != payWays && payWays.size() > 0) {
                    couponsInfo = payPattern.getCoupons();
                    //默认选中且可用的优惠券
                    int couponSize = couponsInfo == null ? 0 : couponsInfo.getCoupons().size();
                    Coupons defCoupon = null;
                    // The first coupon that is both default-selected and enabled becomes
                    // defCoupon; if there is none, defCoupon stays null and is still passed to
                    // isCouponSupported.
                    for (int i = 0; i < couponSize; i++) {
                        Coupons coupon = couponsInfo.getCoupons().get(i);
                        if (coupon.isDefaultSelected() && coupon.isEnable()) {
                            defCoupon = coupon;
                            break;
                        }
                    }

                    //只显示在配置文件中的支付方式
                    PayOrderConfigManager.getInstance().update();
                    // Supported ways are collected here in server order, and this list replaces
                    // the payable's pay ways at the end.
                    Group<PayWay> tempPayWays = new Group<PayWay>();

                    // usedef records whether the server marked any supported, active way as
                    // default. used counts the default kept so far. alipayWay remembers the alipay
                    // way added before any baofooZfb, so that it can be pulled out again.
                    boolean usedef = false;
                    boolean baofooUsed = false;
                    int used = 0;
                    PayWay alipayWay = null;
                    for (PayWay pw : payWays) {
                        // Unsupported types are dropped before any title or default handling.
                        if (!OrderPayManager.isPayTypeSupported(pw.getType())) {
                            continue;
                        }

                        String desc = pw.getTitle();
                        // This is set before alipay ways can be skipped, so a skipped alipay way
                        // still counts toward usedef.
                        if (pw.isActive() && pw.isDefaultSelected()) {
                            usedef = true;
                        }
                        // Each known type gets a localized title only when the server sent none; a
                        // supported type not listed here passes through with its own title.
                        if (pw.getType().equals("card")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_creditcard));
                            }
                        } else if (pw.getType().equals("quickpay")) {
                            // cardType "1" selects the deposit-card title and any other value the
                            // credit-card title; a null cardType throws and lands in the catch
                            // below.
                            if (pw.getCardType().equals("1")) {
                                if (TextUtils.isEmpty(desc)) {
                                    pw.setTitle(context.getResources().getString(R.string.payment_type_quickpay_depositcard));
                                }
                            } else {
                                if (TextUtils.isEmpty(desc)) {
                                    pw.setTitle(context.getResources().getString(R.string.payment_type_quickpay_creditcard));
                                }
                            }
                        } else if (pw.getType().equals("pinganWx")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_pingan_wx_pay));
                            }
                        } else if (pw.getType().equals("alipay")) {
                            // The public key is written to the static AliPayer field even when
                            // this way is later skipped, so the last non-empty key seen wins.
                            if (!TextUtils.isEmpty(pw.getPublickey())) {
                                AliPayer.ALI_PUBLIC_KEY = pw.getPublickey();
                            }
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_alipay));
                            }
                            // Once a baofooZfb way has appeared, later alipay ways are left out
                            // entirely, including the default check below.
                            if (!baofooUsed) {
                                alipayWay = pw;
                            } else {
                                continue;
                            }
                        } else if (pw.getType().equals("alipaywap")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_alipay_wap));
                            }
                        } else if (pw.getType().equals("alipayquick")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_alipay_quick));
                            }
                        } else if (pw.getType().equals("corppay")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_corppay));
                            }
                            // Marks the pattern as offering corppay; this happens only when such a
                            // way passes the support filter.
                            payPattern.setHasCorpPay(true);
                        } else if (pw.getType().equals("flypay")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_flypay));
                            }
                        } else if (pw.getType().equals("cardnetpay")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_cardnetpay));
                            }
                        } else if (pw.getType().equals("sfypay")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_sfypay));
                            }
                        } else if (pw.getType().equals("instalment")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_instalment));
                            }
                        } else if (pw.getType().equals("growwallet")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_grow_wallet));
                            }
                        } else if (pw.getType().equals("icbc-app")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_icbc));
                            }
                        } else if (pw.getType().equals("icbcWx")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_icbc_wx));
                            }
                        } else if (pw.getType().equals("icbcAli")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_icbc_alipay));
                            }
                        } else if (pw.getType().equals("friendpay")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_friend_pay));
                            }
                        } else if (pw.getType().equals("weixinpay")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_wxpay));
                            }
                        } else if (pw.getType().equals("grouppay")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_grouppay));
                            }
                        } else if (pw.getType().equals("cmb-app")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_cmbank));
                            }
                        } else if (pw.getType().equals("acp-app")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_acpapp));
                            }
                        } else if (pw.getType().equals("huaweiPay")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_huawei_pay));
                            }
                        } else if (pw.getType().equals("abcAppPay")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_abcapp_pay));
                            }
                        } else if (pw.getType().equals("baofooZfb")) {
                            //有baofooZfb时不再显示alipay
                            if (null != alipayWay) {
                                // Removes an alipay way added earlier. The else branch below
                                // clears defaultSelected on every way not chosen, so a
                                // still-selected alipayWay is the one counted in used.
                                // Decrementing lets a later way become default.
                                tempPayWays.remove(alipayWay);
                                if (alipayWay.isDefaultSelected()) {
                                    used--;
                                }
                            }
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_baofoozfb));
                            }
                            // Set whether or not an alipay way was removed, so that any later alipay way is skipped.
                            baofooUsed = true;
                        } else if (pw.getType().equals("vfuchong")) {
                            if (TextUtils.isEmpty(desc)) {
                                pw.setTitle(context.getResources().getString(R.string.payment_type_vfuchong));
                            }
                        }

                        // Every way reaching this point is kept, whether or not it is chosen as
                        // default.
                        tempPayWays.add(pw);

                        // Only the first way that is active, server-default, and compatible with
                        // both the default coupon and the balance payment keeps its flag and is
                        // unfolded; every other way has the flag cleared. Example with all
                        // supported: [alipay default, baofooZfb, weixinpay default]. Alipay is
                        // chosen (used 1). BaofooZfb removes it (used 0) and clears its own flag.
                        // Weixinpay is then chosen.
                        if (used == 0 && pw.isActive() && pw.isDefaultSelected() && OrderPayManager.isCouponSupported(defCoupon, pw.getType())
                                && OrderPayManager.isBalanceSupported(balancePayInfo, pw)) {
                            used++;
                            pw.setIsfold(false);
                        } else {
                            pw.setDefaultSelected(false);
                        }
                    }

                    Group<PayWay> defSelectedList = new Group<PayWay>();
                    // No way kept its default. If the server had asked for one (usedef), the first
                    // active way that fits the coupon and balance is promoted instead; otherwise
                    // nothing is selected.
                    if (used == 0) {
                        //原默认方式不可用时，改选第一个可用的支付方式
                        for (PayWay pw : tempPayWays) {
                            // Every way is copied in order, so this list holds the same members as
                            // tempPayWays; the continue only stops further promotion once one has
                            // been made.
                            defSelectedList.add(pw);
                            if (used > 0) {
                                continue;
                            }
                            if (usedef) {
                                if (pw.isActive() && OrderPayManager.isCouponSupported(defCoupon, pw.getType()) && OrderPayManager.isBalanceSupported(balancePayInfo, pw)) {
                                    pw.setDefaultSelected(true);
                                    used++;
                                    pw.setIsfold(false);
                                }
                            }
                        }

                        payable.setPayways(defSelectedList);
                    } else {
                        // A default survived the first pass, so the collected list is used as is.
                        payable.setPayways(tempPayWays);
                    }
                }
            } catch (Exception e) {
                // Only the message is logged; the exception is not rethrown, and afterParse
                // returns normally.
                LoggerTool.e(e.getMessage());
            }
        }
    }
}
