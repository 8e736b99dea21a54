/*
 * Holds one shared Config whose corporate page address is built on each call by appending a fixed
 * path to the server address.
 */
package com.hb.module.config;

import com.brameria.kaisa.framework.contant.Constants;

/**
 * Page addresses of the other version, on the app's server.
 */
public class WeexUrlConfigManagerNew {
    private static final WeexUrlConfigManagerNew INSTANCE = new WeexUrlConfigManagerNew();
    /**
     * Created once with the manager, so getConfig returns this same object every time.
     */
    private final Config config = new Config();

    public static class Config {
        public String getCorpUrl() {
            return Constants.SERVER_URL + "/hb/page/corp";
        }
    }

    public static WeexUrlConfigManagerNew getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }
}
