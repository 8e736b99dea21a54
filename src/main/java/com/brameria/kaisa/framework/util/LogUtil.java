/*
 * Writes debug-level messages under one fixed tag; a null message is logged as the text null.
 */
package com.brameria.kaisa.framework.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "kaisa";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
