/*
 * Builds dialogs. createDialog wraps any view in a bare dialog that the caller must show.
 * showConfirm and showDialogWithStyle build, show and return AlertDialogs whose buttons forward to
 * View.OnClickListener callbacks; showConfirmDialog and showDialog only pass their arguments on to
 * those two.
 */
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
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not shown yet; the caller calls show on the returned dialog.
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * A question with two buttons; empty texts read 取消 and 确定. A button closes the dialog,
     * then runs its listener.
     */
    public static Dialog showConfirm(Context context, String title, String message, String leftText,
                                     final View.OnClickListener leftListener, String rightText,
                                     final View.OnClickListener rightListener) {
        // The negative button is the left one and the positive button the right one, matching the
        // left and right parameters.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(TextUtils.isEmpty(leftText) ? "取消" : leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (leftListener != null) {
                            // The listener receives null rather than a view, so it must not use
                            // its argument.
                            leftListener.onClick(null);
                        }
                    }
                })
                .setPositiveButton(TextUtils.isEmpty(rightText) ? "确定" : rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (rightListener != null) {
                            // Also null here, as for the left button.
                            rightListener.onClick(null);
                        }
                    }
                }).create();
        // Shown before returning, so the context must be an activity whose window can still host a
        // dialog.
        dialog.show();
        return dialog;
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, String leftText,
                                           View.OnClickListener leftListener, String rightText,
                                           View.OnClickListener rightListener) {
        return showConfirm(context, title, message, leftText, leftListener, rightText, rightListener);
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
                            // The listener receives null rather than the button view.
                            listener.onClick(null);
                        }
                    }
                }).create();
        dialog.show();
        return dialog;
    }
}
