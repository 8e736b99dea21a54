/*
 * Converts density-independent sizes to pixels and reads screen and system bar sizes from
 * resources and the window's display. It also reports the mobile operator code and the active
 * network type, falling back to empty text or a no-network label when a service or network is
 * missing.
 */
package com.huoli.common.tool;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes and the network the device uses.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is
        // 27.5, plus 0.5 is 28.0, so the result is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dpToPx, dipToPx and dp2px all forward here, so they round the same way.
     */
    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, int dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        // Looks up the platform's own dimension by name. An id of 0 means no such resource, so the
        // height is 0.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Width and height of the whole screen, bars included. */
    public static int[] getRealScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return new int[]{size.x, size.y};
    }

    public static boolean hasNavigationBar(Context context) {
        DisplayMetrics shown = context.getResources().getDisplayMetrics();
        // True when the real height exceeds the shown height plus the status bar. For example,
        // 2340 real against 2160 shown plus 63 status gives 2340 > 2223, so a bar is reported.
        return getRealScreenSize(context)[1] > shown.heightPixels + getStatusBarHeight(context);
    }

    public static String getMccMnc(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getNetworkOperator returns the MCC and MNC digits together, or empty text when the phone
        // is not registered.
        return tm == null ? "" : tm.getNetworkOperator();
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, gives the no-network label; otherwise
        // the type name, such as WIFI or MOBILE.
        return info == null || !info.isConnected() ? "无网络" : info.getTypeName();
    }
}
