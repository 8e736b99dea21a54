/*
 * Stand-in for the Xiaomi push SDK (a push service, not rebuilt): registration is recorded, and
 * no message ever arrives.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static String registeredAppId;
    private static String registeredAppKey;

    public static void registerPush(Context context, String appId, String appKey) {
        registeredAppId = appId;
        registeredAppKey = appKey;
    }

    /** For tests only: the app id and key of the last registration, or nulls. */
    public static String[] getRegistrationForTest() {
        return new String[]{registeredAppId, registeredAppKey};
    }
}
