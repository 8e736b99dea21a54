/*
 * Builds a vertical stack of two centred, padded text items. It keeps references to both items so
 * that ShareDialog can attach click handlers to them.
 */
package com.selvavik.share.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The share sheet's choices: send through another app, or cancel.
 */
public class ShareView extends LinearLayout {
    final TextView sendView;
    final TextView cancelView;

    public ShareView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Converts 16 density-independent pixels to device pixels; for example, a density of 2.0
        // gives 32 px of padding on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        // addView appends, so the first item created sits at the top and the second sits below it.
        sendView = item(context, "发送给朋友", pad);
        cancelView = item(context, "取消", pad);
    }

    private TextView item(Context context, String text, int pad) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setPadding(pad, pad, pad, pad);
        addView(item);
        return item;
    }
}
