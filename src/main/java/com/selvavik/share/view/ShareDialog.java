/*
 * Wraps a given ShareView in a borderless dialog pinned to the bottom of the window. The caller
 * attaches click listeners for the view's two items through the two setters.
 */
package com.selvavik.share.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

/**
 * Shows a ShareView at the bottom of the screen; the share kit answers its choices.
 */
public class ShareDialog extends Dialog {
    private final ShareView shareView;

    public ShareDialog(Context context, ShareView shareView) {
        super(context);
        this.shareView = shareView;
        // Android requires window features to be requested before setContentView, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(shareView);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setOnSendListener(View.OnClickListener listener) {
        // sendView and cancelView are package-private fields of ShareView, which is why the dialog
        // can reach them directly.
        shareView.sendView.setOnClickListener(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        shareView.cancelView.setOnClickListener(listener);
    }
}
