package com.huoli.module.statistics;

import android.util.Log;

import java.util.Map;

/**
 * Plain stand-in for the analytics service (not rebuilt): events are written to the log.
 */
public class AnalyticsAgent {
    public static void begin() {
    }

    public static void onEvent(String event, Map<String, String> params, String app) {
        Log.i("AnalyticsAgent", app + " " + event + " " + params);
    }

    public static void commit() {
    }
}
