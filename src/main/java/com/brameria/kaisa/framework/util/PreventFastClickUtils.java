/*
 * Flags calls under 500 ms apart as fast clicks, using one static timestamp that every call, fast
 * or not, updates.
 */
package com.brameria.kaisa.framework.util;

/**
 * 防止连续点击
 */
public class PreventFastClickUtils {

    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
