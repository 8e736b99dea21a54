/*
 * Binds CalendarActivity's layout views to its fields, wires click handling and returns an
 * unbinder that later clears them. bind looks up each required view by id in the source, casts it
 * to the field's type and assigns it. The two clickable rows also get a debouncing listener that
 * forwards to target.onClick, and the rows are kept in the unbinder so their listeners can be
 * removed later. unbind nulls every bound field and detaches both listeners; a second call throws.
 */
package com.brameria.kaisa.ui.calendar.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.calendar.view.DayPickerView;

public class CalendarActivity$$ViewBinder<T extends CalendarActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these views stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tb_choose_daye, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.tb_choose_daye, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_lab_go_date, "field 'tvLabGoDate'");
    target.tvLabGoDate = (TextView) finder.castView(view, R.id.tv_lab_go_date, "field 'tvLabGoDate'");
    view = finder.findRequiredView(source, R.id.tv_go_date, "field 'tvGoDate'");
    target.tvGoDate = (TextView) finder.castView(view, R.id.tv_go_date, "field 'tvGoDate'");
    view = finder.findRequiredView(source, R.id.tv_indicator_go, "field 'tvIndicatorGo'");
    target.tvIndicatorGo = (TextView) finder.castView(view, R.id.tv_indicator_go, "field 'tvIndicatorGo'");
    view = finder.findRequiredView(source, R.id.tv_lab_return_date, "field 'tvLabReturnDate'");
    target.tvLabReturnDate = (TextView) finder.castView(view, R.id.tv_lab_return_date, "field 'tvLabReturnDate'");
    view = finder.findRequiredView(source, R.id.tv_return_date, "field 'tvReturnDate'");
    target.tvReturnDate = (TextView) finder.castView(view, R.id.tv_return_date, "field 'tvReturnDate'");
    view = finder.findRequiredView(source, R.id.tv_indicator_return, "field 'tvIndicatorReturn'");
    target.tvIndicatorReturn = (TextView) finder.castView(view, R.id.tv_indicator_return, "field 'tvIndicatorReturn'");
    view = finder.findRequiredView(source, R.id.ll_select_return_date, "field 'llSelectReturnDate'");
    target.llSelectReturnDate = (LinearLayout) finder.castView(view, R.id.ll_select_return_date, "field 'llSelectReturnDate'");
    view = finder.findRequiredView(source, R.id.pickerView_choose_date, "field 'dayPickerView'");
    target.dayPickerView = (DayPickerView) finder.castView(view, R.id.pickerView_choose_date, "field 'dayPickerView'");
    view = finder.findRequiredView(source, R.id.rl_go_date, "field 'rlGoDate' and method 'onClick'");
    target.rlGoDate = (RelativeLayout) finder.castView(view, R.id.rl_go_date, "field 'rlGoDate'");
    // The raw view is kept so unbind can clear its listener even after the target's field has been
    // nulled.
    unbinder.rlGoDateView = view;
    // Both rows share target.onClick, which tells them apart by view id; debouncing guards against
    // rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_return_date, "field 'rlReturnDate' and method 'onClick'");
    target.rlReturnDate = (RelativeLayout) finder.castView(view, R.id.rl_return_date, "field 'rlReturnDate'");
    unbinder.rlReturnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CalendarActivity> implements Unbinder {
    private T target;

    View rlGoDateView;

    View rlReturnDateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the unbound flag: it is nulled after clearing, so a second unbind throws
      // instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBar = null;
      target.tvLabGoDate = null;
      target.tvGoDate = null;
      target.tvIndicatorGo = null;
      target.tvLabReturnDate = null;
      target.tvReturnDate = null;
      target.tvIndicatorReturn = null;
      target.llSelectReturnDate = null;
      target.dayPickerView = null;
      // Removing the listeners drops the anonymous classes' references to the target, so the views
      // no longer keep the activity reachable.
      rlGoDateView.setOnClickListener(null);
      target.rlGoDate = null;
      rlReturnDateView.setOnClickListener(null);
      target.rlReturnDate = null;
    }
  }
}
