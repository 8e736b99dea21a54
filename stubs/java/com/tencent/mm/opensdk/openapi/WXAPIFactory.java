/*
 * Stand-in for the WeChat open SDK (a sign-in service, not rebuilt). WeChat is not installed and
 * signs nobody in, unless a test's own call says it is installed and which code it answers a
 * sign-in with; without a code the user "cancels" (errCode -2).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXAPIFactory {
    private static boolean installedForTest;
    private static String authCodeForTest;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return installedForTest;
            }

            @Override
            public boolean sendReq(BaseReq req, final IWXAPIEventHandler answerTo) {
                if (!installedForTest || !(req instanceof SendAuth.Req)) {
                    return false;
                }
                final SendAuth.Resp resp = new SendAuth.Resp();
                resp.state = ((SendAuth.Req) req).state;
                resp.code = authCodeForTest;
                resp.errCode = authCodeForTest == null ? -2 : 0;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        answerTo.onResp(resp);
                    }
                });
                return true;
            }
        };
    }

    /** For tests only: whether WeChat counts as installed, and the code a sign-in gets (null: cancelled). */
    public static void setForTest(boolean installed, String authCode) {
        installedForTest = installed;
        authCodeForTest = authCode;
    }
}
