package com.hb.module.core;

/**
 * Switches of the other version's core.
 */
public class CoreConfig {
    public static boolean weexDebugEnabled;
}
