package com.hb.module.core.util;

/**
 * Names the other version builds its intent keys from.
 */
public class Constants {
    public static final String PACKAGE_NAME = "com.brameria.kaisa";
    public static final String PREFIX = PACKAGE_NAME + ".hb";
}
