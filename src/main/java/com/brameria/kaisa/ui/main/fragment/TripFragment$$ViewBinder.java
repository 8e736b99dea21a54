/*
 * Binds TripFragment's radio group, its two radio buttons and its child-list container to their
 * fields by resource id, and returns an unbinder that later clears those same four fields. For
 * each view, bind looks it up through the Finder, which reports the quoted field description if
 * the view is absent, and casts it to the field's type. unbind may run only once; a second call
 * throws.
 */
package com.brameria.kaisa.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;

public class TripFragment$$ViewBinder<T extends TripFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so the returned object already holds the target. Because
    // createUnbinder is protected, a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rg_trip, "field 'rg_trip'");
    target.rg_trip = (RadioGroup) finder.castView(view, R.id.rg_trip, "field 'rg_trip'");
    view = finder.findRequiredView(source, R.id.rb_trip_air, "field 'rb_trip_air'");
    target.rb_trip_air = (RadioButton) finder.castView(view, R.id.rb_trip_air, "field 'rb_trip_air'");
    view = finder.findRequiredView(source, R.id.rb_trip_hotel, "field 'rb_trip_hotel'");
    target.rb_trip_hotel = (RadioButton) finder.castView(view, R.id.rb_trip_hotel, "field 'rb_trip_hotel'");
    view = finder.findRequiredView(source, R.id.trip_chid_fragments, "field 'trip_chid_fragments'");
    target.trip_chid_fragments = (LinearLayout) finder.castView(view, R.id.trip_chid_fragments, "field 'trip_chid_fragments'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TripFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference is what makes a second unbind call reach the exception above.
      target = null;
    }

    protected void unbind(T target) {
      target.rg_trip = null;
      target.rb_trip_air = null;
      target.rb_trip_hotel = null;
      target.trip_chid_fragments = null;
    }
  }
}
