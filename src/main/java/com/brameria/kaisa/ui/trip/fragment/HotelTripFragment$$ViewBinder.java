/*
 * Connects HotelTripFragment's tabLayout and viewPager fields to the views with matching ids in a
 * bound view tree, and clears them again through the returned Unbinder. findRequiredView fails and
 * reports the quoted field name when an id is absent, so both views must exist in the layout.
 */
package com.brameria.kaisa.ui.trip.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;

public class HotelTripFragment$$ViewBinder<T extends HotelTripFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl_tripfragment_hotel, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tl_tripfragment_hotel, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_tripfragment_hotel, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_tripfragment_hotel, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HotelTripFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once; the target is then dropped, so a second call throws instead of
      // touching a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tabLayout = null;
      target.viewPager = null;
    }
  }
}
