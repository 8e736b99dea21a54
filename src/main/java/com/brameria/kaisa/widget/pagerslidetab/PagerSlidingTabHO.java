/*
 * Tab row for a ViewPager. setViewPager builds one equal-width text tab per adapter page, titled
 * from getPageTitle; clicking a tab switches the pager. It also adds a page listener that recolors
 * the tabs. The pager's adapter must be set before setViewPager, because the tabs are counted from
 * it.
 */
package com.brameria.kaisa.widget.pagerslidetab;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签条：每页一个标题，点击切页，当前页高亮
 */
public class PagerSlidingTabHO extends LinearLayout {

    /**
     * The pager last bound; click handlers read this field when clicked.
     */
    private ViewPager pager;

    public PagerSlidingTabHO(Context context) {
        this(context, null);
    }

    public PagerSlidingTabHO(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Clears earlier tabs so binding again does not stack a second set.
        removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabHO.this.pager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Keeps the highlight in step whether the page changes by swipe or by tab click.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Highlights the page already showing, since no page-selected event fires for it.
        select(pager.getCurrentItem());
    }

    /**
     * Colors the tab at position with #1E88E5 and every other tab dark gray; a position out of
     * range leaves every tab gray.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.parseColor("#1E88E5") : Color.DKGRAY);
        }
    }
}
