/*
 * Copies the two views the activity's layout must provide into the activity's titleBar and
 * expandableListView fields, and returns an unbinder that sets both back to null.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;

public class HotelDetailsActivity$$ViewBinder<T extends HotelDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is what Butter Knife names in its error when the view with this
    // id is missing, so binding fails at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tb_hotelDetails, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.tb_hotelDetails, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.elv_rooms_hotelsDetails, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.elv_rooms_hotelsDetails, "field 'expandableListView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that clears further fields in
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HotelDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once only: target is nulled after the fields are cleared, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBar = null;
      target.expandableListView = null;
    }
  }
}
