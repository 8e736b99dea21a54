/*
 * Shows short or long text toasts, skipping null or empty text, or a short toast that holds a
 * given view.
 */
package com.huoli.common.tool;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

public class ToastUtil {
    public static void show(String text, Context context) {
        // TextUtils.isEmpty treats null and "" alike, so neither makes a toast.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showText(String text, Context context) {
        show(text, context);
    }

    /** Shows the view as a toast. */
    public static void showView(View view, Context context) {
        // A custom view needs the Toast constructor, because makeText builds text toasts only.
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showLong(String text, Context context) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }
}
