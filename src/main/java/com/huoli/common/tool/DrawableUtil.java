/*
 * Builds a new GradientDrawable on each call, so changing one drawable leaves the others
 * unchanged.
 */
package com.huoli.common.tool;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtil {
    /** A left-to-right gradient with rounded corners (radius in pixels). */
    public static Drawable createGradient(int startColor, int endColor, int radius) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
        // The int radius is widened to a float, so 8 rounds each corner by 8 pixels.
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
