package com.huoli.module.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A flat button that holds its label as a child view.
 */
public class FlatButton extends LinearLayout {
    public FlatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
