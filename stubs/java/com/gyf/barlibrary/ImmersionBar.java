/*
 * Stand-in for the ImmersionBar library (status bar styling), with the shortened method names
 * its callers use: a(Activity) gets the bar of a screen, b(immersive) and d(darkFont) set the
 * style, c() and e() apply it. It keeps the settings and colours the window's status bar.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class ImmersionBar {

    private final Activity activity;
    private boolean immersive;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar a(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar b(boolean immersive) {
        this.immersive = immersive;
        return this;
    }

    public ImmersionBar d(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionBar d(int color) {
        activity.getWindow().setStatusBarColor(color);
        return this;
    }

    public void c() {
        e();
    }

    public void e() {
        activity.getWindow().setStatusBarColor(immersive ? Color.TRANSPARENT : Color.BLACK);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(darkFont ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
