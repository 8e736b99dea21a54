/*
 * Thin wrappers over android.util.Log; the one-argument forms log under the tag "hb".
 */
package com.huoli.module.tool.log;

import android.util.Log;

public class LoggerTool {
    public static void d(String message) {
        // String.valueOf turns a null message into the text "null", so Log is always given a
        // string.
        Log.d("hb", String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String message) {
        Log.e("hb", String.valueOf(message));
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
