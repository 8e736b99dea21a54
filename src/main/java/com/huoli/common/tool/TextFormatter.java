package com.huoli.common.tool;

import android.text.Html;

public class TextFormatter {
    /** Text that may carry simple HTML marks, ready for a TextView. */
    public static CharSequence format(String text) {
        return text == null ? "" : Html.fromHtml(text);
    }
}
