package com.huoli.module.tool.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Dialogs on the screen the view was made for; null when that screen is closing.
 */
public class DialogHelper {
    public static Dialog createDialog(View view) {
        if (!(view.getContext() instanceof Activity) || ((Activity) view.getContext()).isFinishing()) {
            return null;
        }
        return DialogUtil.createDialog(view.getContext(), view);
    }
}
