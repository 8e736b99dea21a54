package com.huoli.module.tool.dialog;

import android.app.Dialog;
import android.view.View;

public class DialogTool {
    /** A dialog on the screen the view was made for; null when that screen is closing. */
    public static Dialog createDialog(View view) {
        return DialogHelper.createDialog(view);
    }
}
