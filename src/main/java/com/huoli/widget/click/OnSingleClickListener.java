package com.huoli.widget.click;

import android.view.View;

/**
 * A click listener that ignores a second click within half a second.
 */
public abstract class OnSingleClickListener extends BaseClickListener {
    @Override
    public void onViewClick(View v) {
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
