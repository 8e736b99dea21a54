/*
 * Binds DepartmentActivity's title bar and department list fields to their views by id, and clears
 * them again on unbind. bind returns an InnerUnbinder holding the target.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;

public class DepartmentActivity$$ViewBinder<T extends com.brameria.kaisa.ui.mine.activity.DepartmentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source.
    view = finder.findRequiredView(source, R.id.tb_dept, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.tb_dept, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.lv_dept, "field 'lvDept'");
    target.lvDept = finder.castView(view, R.id.lv_dept, "field 'lvDept'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.brameria.kaisa.ui.mine.activity.DepartmentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target after the first unbind makes a second call throw instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBar = null;
      target.lvDept = null;
    }
  }
}
