package com.huoli.common.tool.notch;

/**
 * The screen's cut-out, filled in by whoever measures it; none by default.
 */
public class NotchScreenInfo {
    public static boolean isNotchScreen;
    public static int notchWidth;
    public static int notchHeight;
}
