package com.huoli.widget.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the other version's forms.
 */
public class EditTextDelete extends EditText {
    public EditTextDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
