package com.hb.module.config;

import com.brameria.kaisa.framework.contant.Constants;

/**
 * The common settings: the privacy and agreement pages on the app's server, and whether
 * visitors may enter without signing in.
 */
public class FlightCommonConfigManager {
    private static final FlightCommonConfigManager INSTANCE = new FlightCommonConfigManager();
    private final Config config = new Config();

    public static class Config {
        public boolean showVisitorEntrance;

        public String getPrivacyPolicy() {
            return Constants.SERVER_URL + "/hb/page/privacy";
        }
    }

    public static FlightCommonConfigManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public String getAgreementUrl() {
        return Constants.SERVER_URL + "/hb/page/agreement";
    }
}
