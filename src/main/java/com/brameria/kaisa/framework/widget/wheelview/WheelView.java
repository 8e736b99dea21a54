/*
 * Shows a column of rows centered on the current item, built from a WheelViewAdapter. Every change
 * of adapter, current item, cyclic flag or visible count removes all rows and rebuilds them.
 * Clicking a row calls scrollTo, which wraps setCurrentItem between scroll-start and scroll-finish
 * notifications. Change listeners fire only when the current item actually moves.
 */
package com.brameria.kaisa.framework.widget.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.brameria.kaisa.framework.widget.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：显示当前项及其上下几项，点击上下的项即滚到该项
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    /**
     * Rows shown; rebuild uses half of it on each side of the current item.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps into range: with 5 items, -1 becomes 4 and 7 becomes 2.
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            // Out-of-range indices are ignored when not cyclic.
            return;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                // Listeners run before rebuild, so they see the new index while the old rows are
                // still displayed.
                listener.onChanged(this, old, currentItem);
            }
            rebuild();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * 滚动到给定项，和手指滚动一样通知监听者
     */
    public void scrollTo(int index) {
        // Scroll listeners are told even when the index is unchanged or rejected.
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
        setCurrentItem(index);
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    private void rebuild() {
        removeAllViews();
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // Integer halving makes an even count show one extra row: 4 visible items give half 2 and
        // rows from current-2 to current+2, five in all.
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            // Cyclic mode with items maps every row into range, repeating items when there are
            // fewer items than rows.
            int index = cyclic && count > 0 ? ((i % count) + count) % count : i;
            View item;
            if (index < 0 || index >= count) {
                // Rows outside the data get the adapter's empty placeholder; with no adapter
                // nothing is added.
                item = viewAdapter == null ? null : viewAdapter.getEmptyItem(null, this);
            } else {
                item = viewAdapter.getItem(index, null, this);
                final int target = index;
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollTo(target);
                    }
                });
                // Rows showing the current item get a light gray background.
                item.setBackgroundColor(index == currentItem ? Color.parseColor("#E8E8E8") : Color.TRANSPARENT);
            }
            if (item != null) {
                // Zero height with weight 1 splits the wheel's height equally among the rows.
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
                lp.gravity = Gravity.CENTER;
                addView(item, lp);
            }
        }
    }
}
