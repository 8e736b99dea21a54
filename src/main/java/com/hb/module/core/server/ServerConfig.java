package com.hb.module.core.server;

import android.content.Context;

import com.huoli.common.app.AppContext;

/**
 * The chosen server: 1 production, 2 test. Both are reached at the address the app's settings
 * give (com.brameria.kaisa.framework.contant.Constants.SERVER_URL).
 */
public class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public int getServerType() {
        return AppContext.getContext().getSharedPreferences("hb_server", Context.MODE_PRIVATE).getInt("type", 1);
    }

    public void setServerType(int type) {
        AppContext.getContext().getSharedPreferences("hb_server", Context.MODE_PRIVATE).edit().putInt("type", type).apply();
    }
}
