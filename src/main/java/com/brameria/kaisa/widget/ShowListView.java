/*
 * ListView that takes the combined height of all its rows, for placement inside another scrolling
 * container.
 */
package com.brameria.kaisa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在滚动视图里、按内容全部展开的列表
 */
public class ShowListView extends ListView {

    public ShowListView(Context context) {
        super(context);
    }

    public ShowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height near the largest value MeasureSpec can hold makes every row count
        // toward the measured height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
