package com.huoli.common.tool;

import android.graphics.Color;

public class ColorUtil {
    /** The colour the text names (#RRGGBB), or the fallback when it names none. */
    public static int parseOrDefault(String text, int fallback) {
        try {
            return Color.parseColor(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
