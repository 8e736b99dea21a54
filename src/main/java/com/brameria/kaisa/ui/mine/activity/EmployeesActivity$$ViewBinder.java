/*
 * Binds the two views that EmployeesActivity marks with @BindView and clears them again later.
 * bind looks up each required view by id in the given source, casts it to the field's type and
 * stores it on the target, then returns an InnerUnbinder holding that target. Calling unbind on it
 * nulls both fields.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;

public class EmployeesActivity$$ViewBinder<T extends EmployeesActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Butter Knife's findRequiredView throws when the id is absent, and the quoted text names
        // the field in that error, so a layout without tb_passenger stops binding here.
        view = finder.findRequiredView(source, R.id.tb_passenger, "field 'titleBar'");
        target.titleBar = (TitleBar) finder.castView(view, R.id.tb_passenger, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.lv_passenger, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.lv_passenger, "field 'listView'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends EmployeesActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind on the same instance throws, because target is set to null after the
            // first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.titleBar = null;
            target.listView = null;
        }
    }
}
