/*
 * Binds the title bar, three text fields and two setting rows of AddCheckInPeopleActivity to its
 * fields, and returns an Unbinder that clears them again. bind finds each view by id in the source
 * through the Finder and casts it to the field's type. The message string names the field in the
 * error the Finder raises when a view is missing or has the wrong type. The returned InnerUnbinder
 * keeps the target until unbind is called once, then nulls every bound field and drops its own
 * reference.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.widget.SettingView;

public class AddCheckInPeopleActivity$$ViewBinder<T extends AddCheckInPeopleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a subclass binder can supply an
    // InnerUnbinder that also clears its extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tb_add_checkin, "field 'tbAddCheckin'");
    target.tbAddCheckin = (TitleBar) finder.castView(view, R.id.tb_add_checkin, "field 'tbAddCheckin'");
    view = finder.findRequiredView(source, R.id.tv_addcheckin_people, "field 'tvAddcheckinPeople'");
    target.tvAddcheckinPeople = (EditText) finder.castView(view, R.id.tv_addcheckin_people, "field 'tvAddcheckinPeople'");
    view = finder.findRequiredView(source, R.id.tv_addcheckin_phone, "field 'tvAddcheckinPhone'");
    target.tvAddcheckinPhone = (EditText) finder.castView(view, R.id.tv_addcheckin_phone, "field 'tvAddcheckinPhone'");
    view = finder.findRequiredView(source, R.id.sv_addcheckin_peopletype, "field 'svAddcheckinPeopletype'");
    target.svAddcheckinPeopletype = (SettingView) finder.castView(view, R.id.sv_addcheckin_peopletype, "field 'svAddcheckinPeopletype'");
    view = finder.findRequiredView(source, R.id.tv_addcheckin_no, "field 'tvAddcheckinNo'");
    target.tvAddcheckinNo = (EditText) finder.castView(view, R.id.tv_addcheckin_no, "field 'tvAddcheckinNo'");
    view = finder.findRequiredView(source, R.id.sv_addcheckin_fee, "field 'svAddcheckinFee'");
    target.svAddcheckinFee = (SettingView) finder.castView(view, R.id.sv_addcheckin_fee, "field 'svAddcheckinFee'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddCheckInPeopleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws rather than silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that clears the same six fields bind assigned, so the two lists must be
     * kept in step.
     */
    protected void unbind(T target) {
      target.tbAddCheckin = null;
      target.tvAddcheckinPeople = null;
      target.tvAddcheckinPhone = null;
      target.svAddcheckinPeopletype = null;
      target.tvAddcheckinNo = null;
      target.svAddcheckinFee = null;
    }
  }
}
