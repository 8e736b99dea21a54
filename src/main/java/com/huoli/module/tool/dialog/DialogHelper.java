package com.huoli.module.tool.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

/**
 * Dialogs on the screen the view was made for; null when that screen is closing.
 */
public class DialogHelper {
    /** A dialog listing the choices of the list view. */
    public static Dialog createListDialog(Context context, ListView listView) {
        return DialogUtil.createDialog(context, listView);
    }

    public static Dialog createDialog(View view) {
        if (!(view.getContext() instanceof Activity) || ((Activity) view.getContext()).isFinishing()) {
            return null;
        }
        return DialogUtil.createDialog(view.getContext(), view);
    }
}
