/*
 * Stand-in for the WeChat SDK (billing, not rebuilt). WeChat is "not installed", so nothing is
 * sent, unless a test's own call says it is installed; then requests are only recorded.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    private static boolean installedForTest;
    private static BaseReq lastReq;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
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
                return true;
            }
        };
    }

    /**
     * For tests only: whether WeChat counts as installed.
     */
    public static void setInstalledForTest(boolean installed) {
        installedForTest = installed;
    }

    /**
     * For tests only: the last request sent while "installed".
     */
    public static BaseReq getLastReqForTest() {
        return lastReq;
    }
}
