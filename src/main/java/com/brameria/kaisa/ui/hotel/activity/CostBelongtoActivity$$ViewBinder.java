/*
 * Binds the title bar, four radio buttons and the radio group of CostBelongtoActivity to its
 * fields, and returns an Unbinder that nulls them. bind finds each view by id through the Finder
 * and casts it to the field's type. The message string names the field in the error raised when a
 * view is missing or mistyped. The InnerUnbinder keeps the target until unbind runs once, then
 * clears all six fields.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;

public class CostBelongtoActivity$$ViewBinder<T extends CostBelongtoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Comes from the overridable createUnbinder, so a subclass binder can return an unbinder that
    // also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tb_cost_belongto, "field 'tbCostBelongto'");
    target.tbCostBelongto = (TitleBar) finder.castView(view, R.id.tb_cost_belongto, "field 'tbCostBelongto'");
    view = finder.findRequiredView(source, R.id.rb_cost_belongto1, "field 'rbCostBelongto1'");
    target.rbCostBelongto1 = (RadioButton) finder.castView(view, R.id.rb_cost_belongto1, "field 'rbCostBelongto1'");
    view = finder.findRequiredView(source, R.id.rb_cost_belongto2, "field 'rbCostBelongto2'");
    target.rbCostBelongto2 = (RadioButton) finder.castView(view, R.id.rb_cost_belongto2, "field 'rbCostBelongto2'");
    view = finder.findRequiredView(source, R.id.rb_cost_belongto3, "field 'rbCostBelongto3'");
    target.rbCostBelongto3 = (RadioButton) finder.castView(view, R.id.rb_cost_belongto3, "field 'rbCostBelongto3'");
    view = finder.findRequiredView(source, R.id.rb_cost_belongto4, "field 'rbCostBelongto4'");
    target.rbCostBelongto4 = (RadioButton) finder.castView(view, R.id.rb_cost_belongto4, "field 'rbCostBelongto4'");
    view = finder.findRequiredView(source, R.id.rg_costbt, "field 'rgCostbt'");
    target.rgCostbt = (RadioGroup) finder.castView(view, R.id.rg_costbt, "field 'rgCostbt'");
    return unbinder;
  }

  /**
   * Protected hook for subclasses that need their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CostBelongtoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same six fields bind set, and must list any field added there.
     */
    protected void unbind(T target) {
      target.tbCostBelongto = null;
      target.rbCostBelongto1 = null;
      target.rbCostBelongto2 = null;
      target.rbCostBelongto3 = null;
      target.rbCostBelongto4 = null;
      target.rgCostbt = null;
    }
  }
}
