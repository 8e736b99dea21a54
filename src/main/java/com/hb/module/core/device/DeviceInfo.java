/*
 * Reads device and app details from the application context afresh on every call. The exception is
 * the installation id, which is generated on first use and then kept in the hb_device preferences.
 */
package com.hb.module.core.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.huoli.common.app.AppContext;

import java.util.UUID;

/**
 * What the other version tells its server about the device.
 */
public class DeviceInfo {

    public static String getUid() {
        return Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Platform and device model. */
    public static String getP() {
        // A phone reporting maker M and model X gives "android,M,X".
        return "android," + Build.MANUFACTURER + "," + Build.MODEL;
    }

    public static String getDver() {
        return Build.VERSION.RELEASE;
    }

    /** The app's version name. */
    public static String getIver() {
        Context context = AppContext.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not found, an empty string is returned instead of an exception.
            return "";
        }
    }

    public static String getHloPlatform(boolean withVersion, boolean withModel) {
        // The flags add parts in order: both true gives android,<release>,<model>, and both false
        // gives just android.
        return "android" + (withVersion ? "," + getDver() : "") + (withModel ? "," + Build.MODEL : "");
    }

    /** An id made once for this installation. */
    public static String getUuid() {
        android.content.SharedPreferences prefs = AppContext.getContext().getSharedPreferences("hb_device", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        // Only when no id is stored is one created and saved; later calls read the saved one.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static String getDeviceScreen() {
        DisplayMetrics dm = AppContext.getContext().getResources().getDisplayMetrics();
        // Width first, from the current display metrics, for example 1080x2160.
        return dm.widthPixels + "x" + dm.heightPixels;
    }
}
