/*
 * An abstract LinearLayout that inflates the badge layout on construction and lets callers show or
 * hide the small type icon in front of it. currentBadgeType starts at 3, and no method here
 * assigns it.
 */
package com.selvavik.control.ticket;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brameria.kaisa.R;

public abstract class BadgeViewBase extends LinearLayout {

    private Context context;

    private View container;

    private TextView typeIconView;

    private int currentBadgeType = 3;

    /**
     * Reads the BadgeView styled attributes and recycles the TypedArray before inflating the child
     * layout.
     */
    public BadgeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = getContext();

        TypedArray array = context.obtainStyledAttributes(attrs, com.selvavik.hltmc.R.styleable.BadgeView);

        array.getDimension(0, -1);
        array.getDimension(1, -1);

        // After recycle the TypedArray goes back to the pool and must not be read again.
        array.recycle();

        initViews();

    }

    private void initViews() {
        // Inflating with a null parent ignores the root's layout_ attributes, so addView gives the
        // container LinearLayout's default layout params.
        container = LayoutInflater.from(context).inflate(R.layout.hb_badge_view_layout, null);
        addView(container);
        ImageView bgIconView = (ImageView) container.findViewById(R.id.badge_bg);
        typeIconView = (TextView) container.findViewById(R.id.badge_type_icon);

    }

    /**
     * 获得当前徽标类型
     */
    public int getCurrentBadgeType() {
        return currentBadgeType;
    }

    public void setMaxNumber2Show(int maxNumber2Show) {
    }

    /**
     * 设置前面的小图标是否可见
     */
    public void setIconViewEnabled(boolean enable) {
        if (typeIconView != null) {
            // INVISIBLE rather than GONE keeps the icon's space, so the rest of the badge does not
            // shift.
            typeIconView.setVisibility(enable ? VISIBLE : INVISIBLE);
        }
    }


}
