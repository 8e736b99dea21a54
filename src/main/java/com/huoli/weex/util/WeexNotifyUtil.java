package com.huoli.weex.util;

import android.content.Intent;

import com.huoli.common.app.AppContext;

/**
 * Notifications to the open pages.
 */
public class WeexNotifyUtil {
    /** Tells the open pages about a change, as a broadcast named by the notification. */
    public static void postNotification(String name) {
        AppContext.getContext().sendBroadcast(new Intent(name).setPackage(AppContext.getContext().getPackageName()));
    }
}
