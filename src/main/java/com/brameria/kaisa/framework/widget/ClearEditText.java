/*
 * A plain EditText subclass; the two-argument constructor is the one layout inflation calls when
 * the view is declared in XML.
 */
package com.brameria.kaisa.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框
 */
public class ClearEditText extends EditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
