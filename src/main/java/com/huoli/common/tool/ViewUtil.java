/*
 * Gives a view a pressed look by lowering its alpha while it is touched.
 */
package com.huoli.common.tool;

import android.view.MotionEvent;
import android.view.View;

public class ViewUtil {
    /** Dims the view while it is pressed. */
    public static void applyPressEffect(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                // Down and move give 0.6; any other action, such as up or cancel, restores alpha
                // 1.
                v.setAlpha(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE ? 0.6f : 1f);
                // Returning false leaves the event to the view's own handling, so its clicks still
                // fire.
                return false;
            }
        });
    }
}
