package com.hb.module.config;

import android.content.Context;

import com.huoli.common.app.AppContext;

import java.util.Arrays;

/**
 * Which users may open the debug settings: the ids in the setting "setting_users" (comma
 * separated); nobody unless it is set.
 */
public class NativePermissionManager {
    private static final NativePermissionManager INSTANCE = new NativePermissionManager();

    public static NativePermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean isCanSettingUser(String userId) {
        String users = AppContext.getContext().getSharedPreferences("hb_permission", Context.MODE_PRIVATE)
                .getString("setting_users", "");
        return userId != null && !userId.isEmpty() && Arrays.asList(users.split(",")).contains(userId);
    }
}
