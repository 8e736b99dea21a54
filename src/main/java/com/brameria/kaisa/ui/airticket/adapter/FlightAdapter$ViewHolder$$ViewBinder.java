/*
 * Connects a FlightAdapter.ViewHolder to the seven views of a flight row: times, terminals,
 * airline logo, airline text and price. bind resolves each id in the source view, casts it to the
 * field's type (an ImageView for the logo) and assigns it. The returned Unbinder keeps the holder
 * so it can set the same seven fields back to null later.
 */
package com.brameria.kaisa.ui.airticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;

public class FlightAdapter$ViewHolder$$ViewBinder<T extends FlightAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A row missing any of these ids fails at this lookup, and the quoted description names the
    // field.
    view = finder.findRequiredView(source, R.id.tv_startTime_ticket, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_startTime_ticket, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_orgterm_ticket, "field 'tvOrgterm'");
    target.tvOrgterm = finder.castView(view, R.id.tv_orgterm_ticket, "field 'tvOrgterm'");
    view = finder.findRequiredView(source, R.id.tv_arrviTime_ticket, "field 'tvArrviTime'");
    target.tvArrviTime = finder.castView(view, R.id.tv_arrviTime_ticket, "field 'tvArrviTime'");
    view = finder.findRequiredView(source, R.id.tv_detterm_ticket, "field 'tvDetterm'");
    target.tvDetterm = finder.castView(view, R.id.tv_detterm_ticket, "field 'tvDetterm'");
    view = finder.findRequiredView(source, R.id.img_airCompany_ticket, "field 'imgAirCompany'");
    target.imgAirCompany = finder.castView(view, R.id.img_airCompany_ticket, "field 'imgAirCompany'");
    view = finder.findRequiredView(source, R.id.tv_airCompany_ticket, "field 'tvAirCompany'");
    target.tvAirCompany = finder.castView(view, R.id.tv_airCompany_ticket, "field 'tvAirCompany'");
    view = finder.findRequiredView(source, R.id.tv_price_ticket, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price_ticket, "field 'tvPrice'");
    return unbinder;
  }

  /**
   * createUnbinder is protected so a subclass can return its own InnerUnbinder subclass that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FlightAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind may run only once: the first call clears the fields and drops the holder reference,
      // and any later call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvStartTime = null;
      target.tvOrgterm = null;
      target.tvArrviTime = null;
      target.tvDetterm = null;
      target.imgAirCompany = null;
      target.tvAirCompany = null;
      target.tvPrice = null;
    }
  }
}
