package com.selvavik.activity.base;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

/**
 * Plain base of the other version's form screens.
 */
public class PageIdActivity extends FragmentActivity {

    public Activity getSelfContext() {
        return this;
    }

    /**
     * Sets the layout; the flag asks for the title bar, which these pages draw in their layouts.
     */
    public void setContentView(int layoutResId, boolean withTitleBar) {
        setContentView(layoutResId);
    }
}
