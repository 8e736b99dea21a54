package com.huoli.weex.util;

import android.content.Intent;

import com.huoli.common.app.AppContext;

/**
 * Events to the open pages.
 */
public class WeexEventUtil {
    /** Sends an event to the open pages, as a broadcast named by the event. */
    public static void postEvent(String event) {
        WeexNotifyUtil.postNotification(event);
    }
}
