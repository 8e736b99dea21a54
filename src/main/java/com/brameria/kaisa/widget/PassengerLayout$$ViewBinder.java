/*
 * Wires a PassengerLayout to the views of its inflated layout. bind looks up ten required views by
 * id in source, casts each one to its field's declared type, stores it on the target and then
 * returns an unbinder that holds that target. The unbinder's unbind sets the same ten fields back
 * to null and works only once: a second call throws IllegalStateException because the target
 * reference is already gone. Each description string names the field, and the finder puts it in
 * the error it raises when a view is missing or has the wrong type.
 */
package com.brameria.kaisa.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.ClearEditText;

public class PassengerLayout$$ViewBinder<T extends PassengerLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first through the overridable createUnbinder, but handed out only after all ten
    // fields are set, so a failed lookup throws before any unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, so every one of these views must exist in the
    // bound layout; castView then checks that the view's class matches the field.
    view = finder.findRequiredView(source, R.id.img_del_passenger, "field 'imgDelPassenger'");
    target.imgDelPassenger = (ImageView) finder.castView(view, R.id.img_del_passenger, "field 'imgDelPassenger'");
    view = finder.findRequiredView(source, R.id.et_com_passenger_name, "field 'etComPassengerName'");
    target.etComPassengerName = (ClearEditText) finder.castView(view, R.id.et_com_passenger_name, "field 'etComPassengerName'");
    view = finder.findRequiredView(source, R.id.tv_idtype_passenger, "field 'tvIdtype'");
    target.tvIdtype = (TextView) finder.castView(view, R.id.tv_idtype_passenger, "field 'tvIdtype'");
    view = finder.findRequiredView(source, R.id.et_com_passenger_idnum, "field 'etComPassengerIdnum'");
    target.etComPassengerIdnum = (ClearEditText) finder.castView(view, R.id.et_com_passenger_idnum, "field 'etComPassengerIdnum'");
    view = finder.findRequiredView(source, R.id.et_com_passenger_tel, "field 'etComPassengerTel'");
    target.etComPassengerTel = (ClearEditText) finder.castView(view, R.id.et_com_passenger_tel, "field 'etComPassengerTel'");
    view = finder.findRequiredView(source, R.id.et_com_passenger_email, "field 'etComPassengerEmail'");
    target.etComPassengerEmail = (ClearEditText) finder.castView(view, R.id.et_com_passenger_email, "field 'etComPassengerEmail'");
    view = finder.findRequiredView(source, R.id.tv_com_passenger_type, "field 'tvComPassengerType'");
    target.tvComPassengerType = (TextView) finder.castView(view, R.id.tv_com_passenger_type, "field 'tvComPassengerType'");
    view = finder.findRequiredView(source, R.id.et_com_passenger_mileage_num, "field 'etMileageNum'");
    target.etMileageNum = (ClearEditText) finder.castView(view, R.id.et_com_passenger_mileage_num, "field 'etMileageNum'");
    view = finder.findRequiredView(source, R.id.et_com_passenger_project_num, "field 'etProjectNum'");
    target.etProjectNum = (ClearEditText) finder.castView(view, R.id.et_com_passenger_project_num, "field 'etProjectNum'");
    view = finder.findRequiredView(source, R.id.tv_costBy_passenger, "field 'tvCostBy'");
    target.tvCostBy = (TextView) finder.castView(view, R.id.tv_costBy_passenger, "field 'tvCostBy'");
    return unbinder;
  }

  /**
   * Hook for the unbinder; overriding it lets a subclass return an InnerUnbinder subtype whose
   * unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * A null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends PassengerLayout> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference both releases the layout and arms the guard above.
      target = null;
    }

    /**
     * Clears exactly the fields that bind set; no listeners need removing, because bind attached
     * none.
     */
    protected void unbind(T target) {
      target.imgDelPassenger = null;
      target.etComPassengerName = null;
      target.tvIdtype = null;
      target.etComPassengerIdnum = null;
      target.etComPassengerTel = null;
      target.etComPassengerEmail = null;
      target.tvComPassengerType = null;
      target.etMileageNum = null;
      target.etProjectNum = null;
      target.tvCostBy = null;
    }
  }
}
