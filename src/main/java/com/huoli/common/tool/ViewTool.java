package com.huoli.common.tool;

import android.view.View;

public class ViewTool {
    /** Dims the button while it is disabled. */
    public static void applyPressedStyle(View view) {
        ViewStyleUtil.applyStyle(view);
    }

    /** Dims the button while it is pressed. */
    public static void applyTouchFeedback(View view) {
        ViewUtil.applyPressEffect(view);
    }
}
