package com.huoli.module.tool.log;

import android.util.Log;

public class LoggerTool {
    public static void d(String message) {
        Log.d("hb", message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
