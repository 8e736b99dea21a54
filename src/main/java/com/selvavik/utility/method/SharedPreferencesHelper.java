package com.selvavik.utility.method;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The other version's security settings.
 */
public class SharedPreferencesHelper {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("hb_settings", Context.MODE_PRIVATE);
    }

    public static void clearGesturePassword(Context context) {
        prefs(context).edit().remove("gesture_password").apply();
    }

    public static void setSafeVerifyOpen(Context context, boolean open) {
        prefs(context).edit().putBoolean("safe_verify_open", open).apply();
    }
}
