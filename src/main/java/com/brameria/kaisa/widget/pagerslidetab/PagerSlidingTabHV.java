/*
 * Subclass of PagerSlidingTabHO that only forwards its constructors, so it behaves the same; only
 * the class name differs.
 */
package com.brameria.kaisa.widget.pagerslidetab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 审核订单页的标签条，与 PagerSlidingTabHO 相同
 */
public class PagerSlidingTabHV extends PagerSlidingTabHO {

    public PagerSlidingTabHV(Context context) {
        super(context);
    }

    public PagerSlidingTabHV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
