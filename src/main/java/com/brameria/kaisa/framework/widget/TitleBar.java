/*
 * Builds a title bar in code: a hidden back text on the left, a centered title, and a right-hand
 * slot holding either a text or an icon button. init creates all four views once, and the public
 * setters only change text, image, listeners and visibility. The back text calls the left listener
 * if one is set, and otherwise finishes the host activity.
 */
package com.brameria.kaisa.framework.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左边返回，中间标题，右边文字或图标按钮
 */
public class TitleBar extends RelativeLayout {

    public interface OnClickLeftImageListener {
        void onClickLeftImage();
    }

    private TextView tvBack;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    /**
     * When set, replaces the default finish-the-activity action of the back text.
     */
    private OnClickLeftImageListener leftImageListener;

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.parseColor("#1E88E5"));
        // 12 dp is converted to pixels and truncated: density 2.0 gives 24 px on every side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        tvBack = new TextView(context);
        tvBack.setText("返回");
        tvBack.setTextColor(Color.WHITE);
        tvBack.setVisibility(GONE);
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener and a context that is not an Activity, a back click does
                // nothing.
                if (leftImageListener != null) {
                    leftImageListener.onClickLeftImage();
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        LayoutParams lpBack = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpBack.addRule(ALIGN_PARENT_LEFT);
        lpBack.addRule(CENTER_VERTICAL);
        addView(tvBack, lpBack);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(18);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered in the whole bar, not between the side views.
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lpTitle);

        tvRight = new TextView(context);
        tvRight.setTextColor(Color.WHITE);
        tvRight.setVisibility(GONE);
        LayoutParams lpRight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpRight.addRule(ALIGN_PARENT_RIGHT);
        lpRight.addRule(CENTER_VERTICAL);
        addView(tvRight, lpRight);

        ivRight = new ImageView(context);
        ivRight.setVisibility(GONE);
        // The icon's params are built from the right text's params; the right-side setters keep
        // only one of the two visible at a time.
        addView(ivRight, new LayoutParams(lpRight));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setBack(boolean show) {
        tvBack.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Showing text hides any icon set earlier.
     */
    public void setTitleRight(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        ivRight.setVisibility(GONE);
    }

    public void setOnRightclickListener(OnClickListener listener) {
        // Both right views get the same listener, so whichever is visible triggers it.
        tvRight.setOnClickListener(listener);
        ivRight.setOnClickListener(listener);
    }

    public void setOnRightclickListener(OnClickListener listener, int iconRes) {
        // Shows the icon and hides the text before attaching the listener to both.
        ivRight.setImageResource(iconRes);
        ivRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
        setOnRightclickListener(listener);
    }

    public void setOnClickLeftImageListener(OnClickLeftImageListener listener) {
        this.leftImageListener = listener;
    }
}
