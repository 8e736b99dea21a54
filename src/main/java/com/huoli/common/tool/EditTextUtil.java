package com.huoli.common.tool;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class EditTextUtil {
    /** One line of input; the keyboard's action key moves to the next field. */
    public static void configureInput(EditText edit) {
        edit.setSingleLine(true);
        edit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }
}
