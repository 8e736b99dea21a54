package com.selvavik.pushtask.tool;

import android.content.Context;

/**
 * The push token the push service gave this device; "" until it gives one.
 */
public class PushTokenUtil {
    public static String getPushToken(Context context) {
        return context.getSharedPreferences("hb_push", Context.MODE_PRIVATE).getString("token", "");
    }
}
