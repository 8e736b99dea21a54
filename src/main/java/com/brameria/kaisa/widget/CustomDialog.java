/*
 * Builds a dialog with no title bar whose content is assembled in code: a vertical white panel
 * with an optional title, an optional message and a right-aligned row of up to two buttons.
 * Builder setters only record values. create makes a new CustomDialog, builds the views from
 * whatever was set and keeps the dialog in a field. Button clicks and Builder.dismiss act on that
 * stored dialog.
 */
package com.brameria.kaisa.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框：标题、说明和两个按钮
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Holds the dialog from the most recent create call. It is null before the first create,
         * so dismiss does nothing then. Click handlers read this field when clicked, so they
         * target the latest dialog.
         */
        private CustomDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            dialog = new CustomDialog(context);
            // Window features have to be requested before setContentView, which is why this comes
            // first.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // Padding is given in raw pixels, not dp, so it looks smaller on dense screens.
            root.setPadding(40, 40, 40, 20);
            root.setBackgroundColor(Color.WHITE);
            // The title and message views are added only when their text was set; null text leaves
            // the view out entirely.
            if (title != null) {
                TextView tvTitle = new TextView(context);
                tvTitle.setText(title);
                tvTitle.setTextSize(17);
                tvTitle.setTextColor(Color.BLACK);
                tvTitle.setGravity(Gravity.CENTER);
                root.addView(tvTitle);
            }
            if (message != null) {
                TextView tvMessage = new TextView(context);
                tvMessage.setText(message);
                tvMessage.setTextColor(Color.DKGRAY);
                tvMessage.setPadding(0, 20, 0, 0);
                root.addView(tvMessage);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            // The negative button is added first so that, with END gravity, the positive button
            // sits at the far right.
            addButton(buttons, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(buttons, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * which is passed to the listener as BUTTON_NEGATIVE or BUTTON_POSITIVE, so one listener
         * can tell the two buttons apart.
         */
        private void addButton(LinearLayout parent, String text, final DialogInterface.OnClickListener listener,
                               final int which) {
            // A button with null text is not created, so leaving a button setter uncalled omits
            // that button.
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener receives the dialog and decides whether to close it; the
                        // dialog stays open unless the listener dismisses it.
                        listener.onClick(dialog, which);
                    } else {
                        // With text but no listener, the button only closes the dialog.
                        dialog.dismiss();
                    }
                }
            });
            parent.addView(button);
        }

        /**
         * Closes the dialog from the last create call, if there is one.
         */
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
