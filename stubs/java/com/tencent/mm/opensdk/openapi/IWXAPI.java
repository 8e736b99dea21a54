/*
 * Stand-in for the WeChat open SDK's API object. Where WeChat answers through the app's entry
 * screen, this stand-in answers the handler given with the request.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req, IWXAPIEventHandler answerTo);
}
