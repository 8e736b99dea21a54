package com.huoli.common.tool;

import android.view.View;

public class ClickEffectUtil {
    /** Dims the view while it is pressed. */
    public static void addClickEffect(View view) {
        ViewUtil.applyPressEffect(view);
    }
}
