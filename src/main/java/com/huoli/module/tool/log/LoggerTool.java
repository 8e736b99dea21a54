package com.huoli.module.tool.log;

import android.util.Log;

public class LoggerTool {
    public static void d(String message) {
        Log.d("hb", message);
    }
}
