/*
 * Parses one command string from the debug page and answers through the view with a toast.
 */
package com.selvavik.contract.presenter;

import android.content.Context;

import com.hb.module.core.CoreConfig;

import common.lib.mvp.BasePresenter;
import common.lib.mvp.BaseView;

/**
 * Takes the debug page's commands. "weexdebug:<host>" turns on page debugging and keeps the host
 * as text; nothing connects to it.
 */
public class TestInfoPresenter implements BasePresenter {
    private static final String WEEX_DEBUG = "weexdebug:";
    private BaseView<BasePresenter> view;
    private final Context context;

    public TestInfoPresenter(Context context, BaseView<BasePresenter> view) {
        this.context = context;
        this.view = view;
    }

    public void submit(String text) {
        // After destroy clears the view, submit does nothing.
        if (view == null) {
            return;
        }
        // The length check rejects the bare prefix: "weexdebug:" alone falls to the
        // unknown-command toast, while "weexdebug:x" is accepted with host "x".
        if (text != null && text.startsWith(WEEX_DEBUG) && text.length() > WEEX_DEBUG.length()) {
            // A static flag, so it lasts for the process but is not stored; only the host below is
            // kept across restarts.
            CoreConfig.weexDebugEnabled = true;
            // Kept in the "hb_debug" preferences; apply writes it asynchronously.
            context.getSharedPreferences("hb_debug", Context.MODE_PRIVATE).edit()
                    .putString("weex_debug_host", text.substring(WEEX_DEBUG.length())).apply();
            view.showToast("已开启调试");
        } else {
            view.showToast("无法识别的命令");
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
