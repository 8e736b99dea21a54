package com.huoli.common.tool.statistics.event;

import android.util.Log;

/**
 * Plain stand-in for the analytics service (not rebuilt): an event is written to the log when made.
 */
public class Statistics {
    public Statistics(String category, String action, String appId) {
        Log.i("Statistics", appId + " " + category + "." + action);
    }
}
