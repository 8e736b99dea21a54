/*
 * Cycles through a list of drawables, one every 300 ms, with a Runnable that posts itself again on
 * the view's queue; setDrawables restarts the cycle and stopAnimation removes it.
 */
package com.huoli.widget.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A waiting picture that shows its drawables in turn.
 */
public class WaitAniLayout extends ImageView {
    private final List<Drawable> drawables = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // An empty list ends the loop without posting again.
            if (drawables.isEmpty()) {
                return;
            }
            // Wraps around: with 3 drawables the index runs 0, 1, 2, 0; starting from -1, the
            // first run shows index 0.
            index = (index + 1) % drawables.size();
            setImageDrawable(drawables.get(index));
            postDelayed(this, 300);
        }
    };

    public WaitAniLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawables(List<Drawable> list) {
        // A pending run is removed first, so two loops never run at once.
        removeCallbacks(next);
        drawables.clear();
        drawables.addAll(list);
        index = -1;
        // The first drawable appears on the next turn of the view's queue.
        post(next);
    }

    public void stopAnimation() {
        removeCallbacks(next);
    }
}
