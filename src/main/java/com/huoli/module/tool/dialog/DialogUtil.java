package com.huoli.module.tool.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

/**
 * Dialogs of the other version.
 */
public class DialogUtil {

    /** A dialog without a frame around the given view. */
    public static Dialog createDialog(Context context, View view) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return dialog;
    }

    /** A message with one button; an empty button text reads 确定. */
    public static Dialog showDialog(Context context, String message, String title, String buttonText,
                                    final View.OnClickListener listener) {
        return showDialogWithStyle(context, message, title, buttonText, listener, 0);
    }

    public static Dialog showDialogWithStyle(Context context, String message, String title, String buttonText,
                                             final View.OnClickListener listener, int style) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(TextUtils.isEmpty(buttonText) ? "确定" : buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onClick(null);
                        }
                    }
                }).create();
        dialog.show();
        return dialog;
    }
}
