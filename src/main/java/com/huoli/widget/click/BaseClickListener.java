package com.huoli.widget.click;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second click within half a second.
 */
public abstract class BaseClickListener implements View.OnClickListener {
    private long lastClick;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick >= 500 || lastClick == 0) {
            lastClick = now;
            onViewClick(v);
        }
    }

    public abstract void onViewClick(View v);
}
