package com.huoli.common.tool;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class ViewAnimUtil {
    /** Turns the view half a turn, as an arrow flips. */
    public static void startRotate(View view) {
        RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        view.startAnimation(rotate);
    }
}
