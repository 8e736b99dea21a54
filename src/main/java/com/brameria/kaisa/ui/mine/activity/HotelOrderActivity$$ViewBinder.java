/*
 * Binds HotelOrderActivity's title bar, sliding tab strip and view pager from the source view
 * tree, and clears them on unbind. bind resolves each id with findRequiredView, casts the view to
 * the field's declared type with castView and assigns it to the target. createUnbinder is a
 * protected hook, so a subclass can return its own InnerUnbinder. That InnerUnbinder can override
 * unbind(T) to null extra fields.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.widget.pagerslidetab.PagerSlidingTabHO;

public class HotelOrderActivity$$ViewBinder<T extends HotelOrderActivity>
implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description names the field in the exception Butter Knife raises when the id
        // is missing or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.tb_hotelorder, "field 'tb_hotelorder'");
        target.tb_hotelorder = (TitleBar) finder.castView(view, R.id.tb_hotelorder, "field 'tb_hotelorder'");
        view = finder.findRequiredView(source, R.id.pagerSlidingTab_hotelorder, "field 'pagerSlidingTab_hotelorder'");
        target.pagerSlidingTab_hotelorder = (PagerSlidingTabHO) finder.castView(view, R.id.pagerSlidingTab_hotelorder, "field 'pagerSlidingTab_hotelorder'");
        view = finder.findRequiredView(source, R.id.viewPager_hotelorder, "field 'viewPager_hotelorder'");
        target.viewPager_hotelorder = (ViewPager) finder.castView(view, R.id.viewPager_hotelorder, "field 'viewPager_hotelorder'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HotelOrderActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against unbinding twice, because target is set to null after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each field bound in bind is reset here, so the activity keeps no views after unbinding.
         */
        protected void unbind(T target) {
            target.tb_hotelorder = null;
            target.pagerSlidingTab_hotelorder = null;
            target.viewPager_hotelorder = null;
        }
    }
}
