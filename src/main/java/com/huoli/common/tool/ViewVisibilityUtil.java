/*
 * Small view helpers: typed lookups by id, a clear button tied to a text field, a hit test in
 * screen coordinates, and shortcuts for enabling and visibility.
 */
package com.huoli.common.tool;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public class ViewVisibilityUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // caller assigns the result.
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /** The clear button shows while the field has text and empties it when tapped. */
    public static void bindClearButton(final EditText edit, final ImageButton clearButton) {
        // The starting state is set here because the watcher only runs on later edits.
        clearButton.setVisibility(edit.length() > 0 ? View.VISIBLE : View.GONE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text triggers afterTextChanged, which then hides the button.
                edit.setText("");
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Whether the screen point lies on the view. */
    public static boolean isTouchInside(float rawX, float rawY, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Left and top edges count as inside, right and bottom do not: a 100-wide view at screen x
        // 20 takes rawX from 20 up to, but not including, 120.
        return rawX >= at[0] && rawX < at[0] + view.getWidth() && rawY >= at[1] && rawY < at[1] + view.getHeight();
    }

    public static void disable(View view) {
        view.setEnabled(false);
        view.setAlpha(0.5f);
    }

    public static void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // INVISIBLE keeps the view's space in the layout, unlike setGone.
        view.setVisibility(View.INVISIBLE);
    }
}
