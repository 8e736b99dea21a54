/*
 * Builds a horizontal settings row in code: a hidden left icon, a label that takes the remaining
 * width, right-side text and a hidden right icon. setResInit fills these from resource ids and
 * shows only the icons it is given. setRight later replaces the right text with a plain string.
 */
package com.brameria.kaisa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置项一行：左图标、名称、右侧文字、右箭头
 */
public class MySettingView extends LinearLayout {

    private ImageView ivLeft;
    private TextView tvText;
    private TextView tvRight;
    private ImageView ivRight;

    public MySettingView(Context context) {
        this(context, null);
    }

    public MySettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12dp to pixels; at density 2.0 this gives 24px of padding on every side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setClickable(true);
        ivLeft = new ImageView(context);
        ivLeft.setVisibility(GONE);
        addView(ivLeft);
        tvText = new TextView(context);
        // Zero width with weight 1 makes the label take all spare space, which pushes the right
        // text and icon to the edge.
        addView(tvText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvRight = new TextView(context);
        addView(tvRight);
        ivRight = new ImageView(context);
        ivRight.setVisibility(GONE);
        addView(ivRight);
    }

    /**
     * 参数为资源id，不需要的传 -1
     */
    public void setResInit(int textRes, int leftIconRes, int rightTextRes, int rightIconRes, int colorRes) {
        // textRes and colorRes are not checked for -1, so both must be real resource ids.
        tvText.setText(textRes);
        tvText.setTextColor(getResources().getColor(colorRes));
        // Passing -1 leaves an icon as it was, so a later call with -1 does not hide an icon shown
        // earlier.
        if (leftIconRes != -1) {
            ivLeft.setImageResource(leftIconRes);
            ivLeft.setVisibility(VISIBLE);
        }
        if (rightTextRes != -1) {
            tvRight.setText(rightTextRes);
        }
        if (rightIconRes != -1) {
            ivRight.setImageResource(rightIconRes);
            ivRight.setVisibility(VISIBLE);
        }
    }

    public void setRight(String text) {
        tvRight.setText(text);
    }
}
