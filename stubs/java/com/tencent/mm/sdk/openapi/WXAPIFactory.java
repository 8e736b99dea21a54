/*
 * Stand-in for the WeChat SDK (billing, not rebuilt). WeChat is "not installed", so nothing is
 * sent, unless a test's own call says it is installed and which result code it answers; then a
 * payment request is answered as WeChat does, by starting the app's wxapi.WXPayEntryActivity.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static boolean installedForTest;
    private static int resultForTest;
    private static BaseReq lastReq;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return installedForTest;
            }

            @Override
            public boolean registerApp(String id) {
                return installedForTest;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!installedForTest) {
                    return false;
                }
                lastReq = req;
                if (req instanceof PayReq) {
                    Intent answer = new Intent().setComponent(new ComponentName(context.getPackageName(),
                            context.getPackageName() + ".wxapi.WXPayEntryActivity"));
                    answer.putExtra(ERR_CODE, resultForTest);
                    answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(answer);
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /**
     * For tests only: whether WeChat counts as installed, and the code it answers a payment with.
     */
    public static void setInstalledForTest(boolean installed, int payResult) {
        installedForTest = installed;
        resultForTest = payResult;
    }

    /**
     * For tests only: the last request sent while "installed".
     */
    public static BaseReq getLastReqForTest() {
        return lastReq;
    }
}
