/*
 * Binds the title bar, two radio buttons and the radio group of CheckinpeopletypeActivity to its
 * fields, and returns an Unbinder that nulls them. Each view is found by id through the Finder and
 * cast to its field's type, and the message names the field in any lookup or cast failure. The
 * InnerUnbinder holds the target until its one permitted unbind call.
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

public class CheckinpeopletypeActivity$$ViewBinder<T extends CheckinpeopletypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first through the overridable createUnbinder, so a subclass binder can supply its
    // own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tb_checkin_peopletype, "field 'tbCheckinPeopletype'");
    target.tbCheckinPeopletype = (TitleBar) finder.castView(view, R.id.tb_checkin_peopletype, "field 'tbCheckinPeopletype'");
    view = finder.findRequiredView(source, R.id.rb_people_withinguest, "field 'rbPeopleWithinguest'");
    target.rbPeopleWithinguest = (RadioButton) finder.castView(view, R.id.rb_people_withinguest, "field 'rbPeopleWithinguest'");
    view = finder.findRequiredView(source, R.id.rb_people_withoutguest, "field 'rbPeopleWithoutguest'");
    target.rbPeopleWithoutguest = (RadioButton) finder.castView(view, R.id.rb_people_withoutguest, "field 'rbPeopleWithoutguest'");
    view = finder.findRequiredView(source, R.id.rg_guest, "field 'rgGuest'");
    target.rgGuest = (RadioGroup) finder.castView(view, R.id.rg_guest, "field 'rgGuest'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CheckinpeopletypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields bind assigned, and must be kept in step with it.
     */
    protected void unbind(T target) {
      target.tbCheckinPeopletype = null;
      target.rbPeopleWithinguest = null;
      target.rbPeopleWithoutguest = null;
      target.rgGuest = null;
    }
  }
}
