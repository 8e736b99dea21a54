package com.huoli.common.tool;

import android.view.View;

public class ViewStyleUtil {
    /** Gives a button the app's look: dimmed while disabled. */
    public static void applyStyle(View view) {
        view.setAlpha(view.isEnabled() ? 1f : 0.5f);
    }
}
