/*
 * Builds prefixes and broadcast action names by joining the package name with fixed suffixes.
 */
package com.hb.module.core.util;

/**
 * Names the other version builds its intent keys from.
 */
public class Constants {
    public static final String PACKAGE_NAME = "com.brameria.kaisa";
    /**
     * For example, PREFIX is "com.brameria.kaisa.hb".
     */
    public static final String PREFIX = PACKAGE_NAME + ".hb";
    public static final String KEY_PREFIX = PACKAGE_NAME + ".key";
    public static final String ACTION_REFRESH_BIND_STATUS = PACKAGE_NAME + ".action.REFRESH_BIND_STATUS";
    public static final String ACTION_CARD_DELETED = PACKAGE_NAME + ".action.CARD_DELETED";
}
