/*
 * Binds a PopPicker to its popup layout. The cancel label, complete label and wheel are looked up
 * by id, cast and stored on the target, and both labels get a click listener that forwards to
 * target.onClick. The unbinder keeps the two clickable views so unbind can remove their listeners
 * as well as null the fields; it works once and throws IllegalStateException on a repeat.
 */
package com.brameria.kaisa.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.wheelview.WheelView;

public class PopPicker$$ViewBinder<T extends PopPicker> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel_pop_picker, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel_pop_picker, "field 'tvCancel'");
    // Kept so unbind can clear the listener directly, without reading target's field.
    unbinder.cancelView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted after the first
    // click has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complete_pop_picker, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = (TextView) finder.castView(view, R.id.tv_complete_pop_picker, "field 'tvComplete'");
    unbinder.completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wv_pop_picker, "field 'wheelView'");
    target.wheelView = (WheelView) finder.castView(view, R.id.wv_pop_picker, "field 'wheelView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PopPicker> implements Unbinder {
    private T target;

    View cancelView;

    View completeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed because their closures hold target; left in place, they would keep
      // the popup reachable from these views.
      cancelView.setOnClickListener(null);
      target.tvCancel = null;
      completeView.setOnClickListener(null);
      target.tvComplete = null;
      target.wheelView = null;
    }
  }
}
