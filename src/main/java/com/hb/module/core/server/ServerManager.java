/*
 * Builds a new Server on each call from the server type ServerConfig has stored.
 */
package com.hb.module.core.server;

/**
 * The server group in use, as the device-info page shows it.
 */
public class ServerManager {
    private static final ServerManager INSTANCE = new ServerManager();

    public static class Server {
        private final String groupCode;

        Server(String groupCode) {
            this.groupCode = groupCode;
        }

        public String getGroupCode() {
            return groupCode;
        }
    }

    public static ServerManager getInstance() {
        return INSTANCE;
    }

    public Server getCurrentServer() {
        // Type 2 gives "test"; 1 (the default) and any other value give "prod".
        return new Server(ServerConfig.getInstance().getServerType() == 2 ? "test" : "prod");
    }
}
