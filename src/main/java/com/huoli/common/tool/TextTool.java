package com.huoli.common.tool;

import android.text.Html;

public class TextTool {
    /** Text with simple HTML marks, styled for a TextView. */
    public static CharSequence toStyledText(String text) {
        return text == null ? "" : Html.fromHtml(text);
    }
}
