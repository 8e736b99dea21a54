/*
 * Stand-in for the WeChat open SDK: WeChat's answer. errCode 0 is success, -2 the user cancelled.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
