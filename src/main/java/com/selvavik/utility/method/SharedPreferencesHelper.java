/*
 * Keeps the passport tip flag and the security flags in private "hb_settings" preferences. Every
 * write uses apply, which updates memory at once and writes the file in the background.
 */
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

    /** Whether the passport scanner still has to explain itself (true until it has once). */
    public static boolean isNeedShowQuestionTipDialog(Context context) {
        return prefs(context).getBoolean("passport_question_tip", true);
    }

    public static void setNeedShowQuestionTipDialog(Context context, boolean need) {
        prefs(context).edit().putBoolean("passport_question_tip", need).apply();
    }

    /**
     * After the key is removed, later reads get whatever default the reader supplies.
     */
    public static void clearGesturePassword(Context context) {
        prefs(context).edit().remove("gesture_password").apply();
    }

    public static void setSafeVerifyOpen(Context context, boolean open) {
        prefs(context).edit().putBoolean("safe_verify_open", open).apply();
    }
}
