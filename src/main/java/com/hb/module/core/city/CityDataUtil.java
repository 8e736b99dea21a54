package com.hb.module.core.city;

import android.content.Context;

/**
 * The version of the city data on the device; "" until city data is downloaded.
 */
public class CityDataUtil {
    public static String getCityDataInfo(Context context) {
        return context.getSharedPreferences("hb_city", Context.MODE_PRIVATE).getString("version", "");
    }
}
