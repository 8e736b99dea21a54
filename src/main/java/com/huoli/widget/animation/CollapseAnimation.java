package com.huoli.widget.animation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Folds a view up to no height, then hides it.
 */
public class CollapseAnimation extends Animation {
    private final View view;
    private final int startHeight;

    public CollapseAnimation(View view, int duration) {
        this.view = view;
        this.startHeight = view.getMeasuredHeight();
        setDuration(duration);
    }

    /** Measures the view at its current width so the fold starts from its full height. */
    public static void prepare(Context context, View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (interpolatedTime >= 1f) {
            view.setVisibility(View.GONE);
        } else {
            lp.height = (int) (startHeight * (1 - interpolatedTime));
            view.setLayoutParams(lp);
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
