package com.huoli.module;

import com.hb.module.core.server.ServerConfig;

/**
 * Sign-in state and the server the other version talks to.
 */
public class EnvironmentManager {
    private static final EnvironmentManager INSTANCE = new EnvironmentManager();

    public static EnvironmentManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return ModuleManager.getInstance().isLoggedIn();
    }

    /**
     * 1 is the production server, 2 the test server.
     */
    public void switchServer(int serverType) {
        ServerConfig.getInstance().setServerType(serverType);
    }
}
