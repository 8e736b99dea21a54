/*
 * Forwards to ToastUtil.show, so null or empty text shows nothing.
 */
package com.huoli.common.tool;

import android.content.Context;

public class ToastTool {
    public static void show(String text, Context context) {
        ToastUtil.show(text, context);
    }
}
