/*
 * Copies text to the system clipboard as a plain-text clip labelled "text", replacing what the
 * clipboard held before.
 */
package com.huoli.common.tool;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ViewBackgroundUtil {
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
