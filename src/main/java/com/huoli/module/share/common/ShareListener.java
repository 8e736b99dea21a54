package com.huoli.module.share.common;

import android.content.Context;

import com.huoli.module.share.model.ShareResult;

/**
 * Hears how a share ends. commonParams names the share for the follow-up report, when a share
 * has one.
 */
public class ShareListener {

    public static class CommonParams {
        public String shareId;
        public String fromStr;
        public String from;
    }

    protected CommonParams commonParams;

    /** The share kit hands each listener the share's parameters before the share shows. */
    public void setCommonParams(CommonParams commonParams) {
        this.commonParams = commonParams;
    }

    public void onFail(Context context, ShareResult result) {
    }

    public void onSuccess(Context context, ShareResult result) {
    }

    public void onCancel(Context context, ShareResult result) {
    }
}
