/*
 * Collects a title, message lines, button visibility flags and a cancel listener in a Builder,
 * then turns them into a platform AlertDialog in create.
 */
package com.brameria.kaisa.framework.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 提示对话框：标题和若干段文字，按钮可以不显示
 */
public class MDDialog {

    public static class Builder {
        /**
         * Each setter stores one value and returns the builder, so calls can be chained.
         */
        private Context context;
        private String title;
        private String[] messages;
        private DialogInterface.OnCancelListener onCancelListener;
        private boolean showPositive = true;
        private boolean showNegative = true;
        /**
         * When false, hides both buttons whatever the per-button flags say.
         */
        private boolean showButtons = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessages(String[] messages) {
            this.messages = messages;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        public Builder setContentViewClickable(boolean clickable) {
            return this;
        }

        public Builder setShowPositiveButton(boolean show) {
            showPositive = show;
            return this;
        }

        public Builder setShowNegativeButton(boolean show) {
            showNegative = show;
            return this;
        }

        public Builder setShowButtons(boolean show) {
            showButtons = show;
            return this;
        }

        public Dialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
            if (messages != null) {
                // Message lines are joined with newlines into one message.
                builder.setMessage(TextUtils.join("\n", messages));
            }
            if (showButtons && showPositive) {
                // A null click listener still lets the platform dismiss the dialog when the button
                // is pressed.
                builder.setPositiveButton("确定", null);
            }
            if (showButtons && showNegative) {
                builder.setNegativeButton("取消", null);
            }
            // Set even when null, which leaves cancelling without a callback.
            builder.setOnCancelListener(onCancelListener);
            // Each call builds a new dialog from a fresh platform builder.
            return builder.create();
        }
    }
}
