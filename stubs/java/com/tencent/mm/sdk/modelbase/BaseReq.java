/*
 * Stand-in for the WeChat SDK (sign-in and billing, not rebuilt): the base of a request.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
