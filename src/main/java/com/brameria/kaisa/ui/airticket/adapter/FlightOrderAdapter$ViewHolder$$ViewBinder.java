/*
 * Connects a FlightOrderAdapter.ViewHolder to the thirteen views of an order row: airline logo and
 * text, date, departure and arrival times and airports, plane model, meals, cabin type, total
 * price, fee breakdown and the endorse text. bind finds each id in the source row, casts it to the
 * field's declared type and assigns it. The Unbinder it returns keeps the holder and later sets
 * all thirteen fields to null. Binding and clearing must stay in step with the holder's @BindView
 * fields, since each field is written here by name.
 */
package com.brameria.kaisa.ui.airticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;

public class FlightOrderAdapter$ViewHolder$$ViewBinder<T extends FlightOrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before the first lookup, but it is only handed back after every required
    // view has been found and assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If any id is absent from the row, this required lookup fails and uses the quoted description
    // to name the field in the error.
    view = finder.findRequiredView(source, R.id.img_airCompany_fillOrder_airTicket, "field 'imgAirCompany'");
    target.imgAirCompany = finder.castView(view, R.id.img_airCompany_fillOrder_airTicket, "field 'imgAirCompany'");
    view = finder.findRequiredView(source, R.id.tv_airCompany_fillOrder_airTicket, "field 'tvAirCompany'");
    target.tvAirCompany = finder.castView(view, R.id.tv_airCompany_fillOrder_airTicket, "field 'tvAirCompany'");
    view = finder.findRequiredView(source, R.id.tv_date_tivcketInfo, "field 'tvDateTivcketInfo'");
    target.tvDateTivcketInfo = finder.castView(view, R.id.tv_date_tivcketInfo, "field 'tvDateTivcketInfo'");
    view = finder.findRequiredView(source, R.id.tv_startTime_fillOrder_airTicket, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_startTime_fillOrder_airTicket, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_orgCity_fillOrder_airTicket, "field 'tvOrgCity'");
    target.tvOrgCity = finder.castView(view, R.id.tv_orgCity_fillOrder_airTicket, "field 'tvOrgCity'");
    view = finder.findRequiredView(source, R.id.tv_arriveTime_fillOrder_airTicket, "field 'tvArriveTime'");
    target.tvArriveTime = finder.castView(view, R.id.tv_arriveTime_fillOrder_airTicket, "field 'tvArriveTime'");
    view = finder.findRequiredView(source, R.id.tv_detCity_fillOrder_airTicket, "field 'tvDetCity'");
    target.tvDetCity = finder.castView(view, R.id.tv_detCity_fillOrder_airTicket, "field 'tvDetCity'");
    view = finder.findRequiredView(source, R.id.tv_airModel_fillOrder_airTicket, "field 'tvAirModel'");
    target.tvAirModel = finder.castView(view, R.id.tv_airModel_fillOrder_airTicket, "field 'tvAirModel'");
    view = finder.findRequiredView(source, R.id.tv_food_fillOrder_airTicket, "field 'tvFood'");
    target.tvFood = finder.castView(view, R.id.tv_food_fillOrder_airTicket, "field 'tvFood'");
    view = finder.findRequiredView(source, R.id.tv_type_fillOrder_airTicket, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type_fillOrder_airTicket, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_price_fillOrder_airTicket, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price_fillOrder_airTicket, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_cost_fillOrder_airTicket, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tv_cost_fillOrder_airTicket, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.tv_endorse_fillOrder_airTicket, "field 'tvEndorse'");
    target.tvEndorse = finder.castView(view, R.id.tv_endorse_fillOrder_airTicket, "field 'tvEndorse'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder, for instance one that also clears
   * fields the subclass adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FlightOrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind: after the first call the holder reference is null, so a
      // repeated call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Called only from unbind() with a non-null holder; it nulls exactly the thirteen fields that
     * bind assigned.
     */
    protected void unbind(T target) {
      target.imgAirCompany = null;
      target.tvAirCompany = null;
      target.tvDateTivcketInfo = null;
      target.tvStartTime = null;
      target.tvOrgCity = null;
      target.tvArriveTime = null;
      target.tvDetCity = null;
      target.tvAirModel = null;
      target.tvFood = null;
      target.tvType = null;
      target.tvPrice = null;
      target.tvCost = null;
      target.tvEndorse = null;
    }
  }
}
