/*
 * Two small helpers: a null-safe check for the app behind an IWXAPI, and a phone-number mask.
 */
package com.huoli.module.tool;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Util {
    public static boolean isWXAppInstalled(IWXAPI api) {
        return api != null && api.isWXAppInstalled();
    }

    /** 13812345678 as 138****5678. */
    public static String maskPhone(String phone) {
        // Null, or shorter than 7 characters, comes back unchanged, since the first three and last
        // four characters would overlap.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
