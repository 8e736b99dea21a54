package com.selvavik.share;

import android.app.Activity;

import com.huoli.common.app.AppContext;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks WeChat to sign the user in and hands the code it answers on as "WeiXin_Binding_Code"
 * (result 0; WeChat's error code otherwise, with an empty map).
 */
public class ShareManager {

    public interface Callback {
        void onResult(int resultCode, Map<String, Object> result, Activity activity);
    }

    public interface AuthCallback {
        void onResult(int resultCode, Map<String, Object> result, Activity activity);
    }

    /** The WeChat app id is not in the code; the app's setting gives it. */
    private static final String WX_APP_ID = System.getProperty("kaisa.wxappid", "");
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public static IWXAPI createWxApi(int type) {
        return WXAPIFactory.createWXAPI(AppContext.getContext(), WX_APP_ID);
    }

    /** The callback gets the code of the WeChat sign-in this starts (the binding screens' way). */
    public void setCallback(final Callback callback) {
        requestWeixinAuth(new AuthCallback() {
            @Override
            public void onResult(int resultCode, Map<String, Object> result, Activity activity) {
                callback.onResult(resultCode, result, activity);
            }
        });
    }

    public void requestWeixinAuth(final AuthCallback callback) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        createWxApi(1).sendReq(req, new IWXAPIEventHandler() {
            @Override
            public void onResp(BaseResp resp) {
                Map<String, Object> result = new HashMap<>();
                if (resp.errCode == 0 && resp instanceof SendAuth.Resp) {
                    result.put("WeiXin_Binding_Code", ((SendAuth.Resp) resp).code);
                }
                callback.onResult(resp.errCode, result, null);
            }
        });
    }
}
