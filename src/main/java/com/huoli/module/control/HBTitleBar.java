/*
 * Builds its views in code: a vertical layout holding a padded row, with the back image, a centred
 * title and right-hand text and image, followed by a one-pixel divider. By default the back image
 * asks the OnBackListener first and then falls back to the activity's back press. Setters change
 * the parts afterwards, and several pairs do the same thing under different names.
 */
package com.huoli.module.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: back button on the left, title in the middle, text or image button on the right,
 * and a divider line under it.
 */
public class HBTitleBar extends LinearLayout {

    /**
     * Lets a screen take over the back image's default action.
     */
    public interface OnBackListener {
        /**
         * @return true when the back press was handled
         */
        boolean onBack();
    }

    private final ImageView leftImage;
    private final TextView titleView;
    private final TextView rightText;
    private final ImageView rightImage;
    private final View divider;
    /**
     * Consulted only by the default back click handler set in the constructor.
     */
    private OnBackListener onBackListener;
    /**
     * Read back only by getMode; setMode also sets the divider.
     */
    private int mode;

    public HBTitleBar(Context context) {
        this(context, null);
    }

    public HBTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RelativeLayout bar = new RelativeLayout(context);
        // 12 dp turned into pixels: at density 3 the bar gets 36 px on each side, and the cast
        // drops any fraction.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        leftImage = new ImageView(context);
        leftImage.setContentDescription("返回");
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true from onBack stops here. With no listener, or a false answer, an Activity
                // context gets onBackPressed and any other context gets nothing.
                if ((onBackListener == null || !onBackListener.onBack()) && getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        RelativeLayout.LayoutParams lpLeft = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpLeft.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(leftImage, lpLeft);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, not between the side views, so a long title can overlap them.
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(titleView, lpTitle);
        RelativeLayout.LayoutParams lpRight = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpRight.addRule(RelativeLayout.CENTER_VERTICAL);
        rightText = new TextView(context);
        // Hidden until setRightTextVisibility or setRightVisibility shows it; setRightText alone
        // does not.
        rightText.setVisibility(GONE);
        bar.addView(rightText, lpRight);
        rightImage = new ImageView(context);
        rightImage.setContentDescription("更多");
        rightImage.setVisibility(GONE);
        // Text and image use separate params objects with the same rules, so both sit at the right
        // edge, over each other when both show.
        bar.addView(rightImage, new RelativeLayout.LayoutParams(lpRight));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        // The height is 1 pixel, not 1 dp.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int colorRes) {
        // Takes a colour resource id, not a colour value.
        titleView.setTextColor(getResources().getColor(colorRes));
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setLeftImage(int res) {
        leftImage.setImageResource(res);
    }

    public void setLeftIcon(int res) {
        leftImage.setImageResource(res);
    }

    public void setBackIcon(int res) {
        leftImage.setImageResource(res);
    }

    public void setLeftClickListener(OnClickListener listener) {
        // Replaces the default back handler, so OnBackListener is no longer asked.
        leftImage.setOnClickListener(listener);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        // Same as setLeftClickListener.
        leftImage.setOnClickListener(listener);
    }

    /**
     * @param res the button image
     * @param listener what a tap does
     * @param visible whether the button shows
     */
    public void setLeftButton(int res, OnClickListener listener, boolean visible) {
        // Only ids above this bound change the image; others keep the current image, while the
        // listener and visibility are still set.
        if (res > 0x7f000000) {
            leftImage.setImageResource(res);
        }
        // A null listener leaves taps doing nothing.
        leftImage.setOnClickListener(listener);
        leftImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnBackListener(OnBackListener listener) {
        this.onBackListener = listener;
    }

    public void setRightImage(int res) {
        rightImage.setImageResource(res);
        // Setting an image also shows it.
        rightImage.setVisibility(VISIBLE);
    }

    public void setRightClickListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
        // One listener serves both right-hand views.
        rightText.setOnClickListener(listener);
    }

    /**
     * @param colorRes the text colour, or 0 to keep it
     */
    public void setRightText(int colorRes, String text) {
        if (colorRes != 0) {
            rightText.setTextColor(getResources().getColor(colorRes));
        }
        rightText.setText(text);
    }

    public void setRightTextVisibility(int visibility) {
        rightText.setVisibility(visibility);
    }

    public void setRightImageVisibility(int visibility) {
        rightImage.setVisibility(visibility);
    }

    public void setRightVisibility(int visibility) {
        rightText.setVisibility(visibility);
        // Applies to both right-hand views at once.
        rightImage.setVisibility(visibility);
    }

    public void setBarBackgroundColor(int color) {
        // Colours the whole bar, the divider row included; takes a colour value, unlike
        // setTitleColor.
        setBackgroundColor(color);
    }

    public void setLineVisibility(int visibility) {
        divider.setVisibility(visibility);
    }

    public void setDividerVisibility(int visibility) {
        // Same as setLineVisibility; whichever of these or setMode runs last decides the divider.
        divider.setVisibility(visibility);
    }

    /**
     * 0 is the normal bar, 1 the bar laid over the content (no divider).
     */
    public void setMode(int mode) {
        this.mode = mode;
        // Any value other than 1 shows the divider.
        divider.setVisibility(mode == 1 ? GONE : VISIBLE);
    }

    public int getMode() {
        return mode;
    }
}
