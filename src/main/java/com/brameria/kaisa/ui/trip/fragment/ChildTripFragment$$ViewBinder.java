/*
 * Binds a ChildTripFragment's list by looking up its required id in the source and casting it to
 * XListView. The returned unbinder nulls that field once.
 */
package com.brameria.kaisa.ui.trip.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.widget.xlistview.XListView;

public class ChildTripFragment$$ViewBinder<T extends com.brameria.kaisa.ui.trip.fragment.ChildTripFragment> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(Finder finder, T target, Object source) {
    com.brameria.kaisa.ui.trip.fragment.ChildTripFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws at bind time when the layout lacks this id, naming the field in the message.
    view = finder.findRequiredView(source, R.id.lv_tripfragment, "field 'listView'");
    target.listView = (XListView) finder.castView(view, R.id.lv_tripfragment, "field 'listView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.brameria.kaisa.ui.trip.fragment.ChildTripFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so calling unbind again throws instead of
      // touching the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
    }
  }
}
