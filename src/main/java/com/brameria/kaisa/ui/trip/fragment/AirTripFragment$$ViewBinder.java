/*
 * Connects an AirTripFragment to its layout. bind looks up the title bar, tab layout and view
 * pager by id in the source, casts each one and stores it in the target's field. It then returns
 * an unbinder that nulls those same fields.
 */
package com.brameria.kaisa.ui.trip.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;

public class AirTripFragment$$ViewBinder<T extends com.brameria.kaisa.ui.trip.fragment.AirTripFragment> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(Finder finder, T target, Object source) {
    com.brameria.kaisa.ui.trip.fragment.AirTripFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the source and names the field in its
    // message, so a layout lacking any of the three views fails at bind time.
    view = finder.findRequiredView(source, R.id.tb_tripfragment, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.tb_tripfragment, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tl_tripfragment, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tl_tripfragment, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_tripfragment, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.vp_tripfragment, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.brameria.kaisa.ui.trip.fragment.AirTripFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once: the target is cleared afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind; a view field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.titleBar = null;
      target.tabLayout = null;
      target.viewPager = null;
    }
  }
}
