/*
 * Starts activities with an optional Bundle copied into the Intent extras; the shorter overloads
 * pass a null bundle to the full versions.
 */
package com.brameria.kaisa.ui.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 界面跳转，Bundle 作为 Intent 的 extras
 */
public class UIManager {

    public static void turnToAct(Context context, Class<?> cls) {
        turnToAct(context, cls, null);
    }

    public static void turnToAct(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // Android requires a new-task flag when an activity is started from a non-Activity
            // context, such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void turnToActForresult(Activity activity, Class<?> cls, int requestCode) {
        turnToActForresult(activity, cls, requestCode, null);
    }

    public static void turnToActForresult(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Needs an Activity, since only an Activity receives the result in onActivityResult under
        // this request code.
        activity.startActivityForResult(intent, requestCode);
    }
}
