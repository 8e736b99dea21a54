/*
 * Returns the screen width in pixels by delegating to DensityUtil.
 */
package com.brameria.kaisa.framework.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return DensityUtil.getWidth(context);
    }
}
