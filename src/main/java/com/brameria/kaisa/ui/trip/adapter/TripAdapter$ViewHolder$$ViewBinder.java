/*
 * Connects the fields of TripAdapter.ViewHolder to the views in a row for ButterKnife. bind looks
 * up each required view by id, casts it to the field's type and assigns it, then returns an
 * Unbinder that holds the target. Calling unbind on that Unbinder sets every bound field back to
 * null. A second call throws, because the target has already been cleared.
 */
package com.brameria.kaisa.ui.trip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;

public class TripAdapter$ViewHolder$$ViewBinder<T extends TripAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the row, and the quoted text names the
    // field in that failure. Each of the nine fields follows the same find-then-cast pair.
    view = finder.findRequiredView(source, R.id.tv_date_trip, "field 'tvDateTrip'");
    target.tvDateTrip = finder.castView(view, R.id.tv_date_trip, "field 'tvDateTrip'");
    view = finder.findRequiredView(source, R.id.tv_org_det_trip, "field 'tvOrgDetTrip'");
    target.tvOrgDetTrip = finder.castView(view, R.id.tv_org_det_trip, "field 'tvOrgDetTrip'");
    view = finder.findRequiredView(source, R.id.tv_terminal_trip, "field 'tvTerminalTrip'");
    target.tvTerminalTrip = finder.castView(view, R.id.tv_terminal_trip, "field 'tvTerminalTrip'");
    view = finder.findRequiredView(source, R.id.tv_time_trip, "field 'tvTimeTrip'");
    target.tvTimeTrip = finder.castView(view, R.id.tv_time_trip, "field 'tvTimeTrip'");
    view = finder.findRequiredView(source, R.id.tv_flight_num_trip, "field 'tvFlightNumTrip'");
    target.tvFlightNumTrip = finder.castView(view, R.id.tv_flight_num_trip, "field 'tvFlightNumTrip'");
    view = finder.findRequiredView(source, R.id.tv_passenger_count_trip, "field 'tvPassengerCountTrip'");
    target.tvPassengerCountTrip = finder.castView(view, R.id.tv_passenger_count_trip, "field 'tvPassengerCountTrip'");
    view = finder.findRequiredView(source, R.id.tv_passengers_name_trip, "field 'tvPassengersNameTrip'");
    target.tvPassengersNameTrip = finder.castView(view, R.id.tv_passengers_name_trip, "field 'tvPassengersNameTrip'");
    view = finder.findRequiredView(source, R.id.tv_date_order_trip, "field 'tvDateOrderTrip'");
    target.tvDateOrderTrip = finder.castView(view, R.id.tv_date_order_trip, "field 'tvDateOrderTrip'");
    view = finder.findRequiredView(source, R.id.tv_orderno_trip, "field 'tvOrdernoTrip'");
    target.tvOrdernoTrip = finder.castView(view, R.id.tv_orderno_trip, "field 'tvOrdernoTrip'");
    return unbinder;
  }

  /**
   * This method is protected, so a subclass of this binder can return its own InnerUnbinder
   * subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple unbinder that has a binding reference to a target.
   *
   * {@hide}
   */
  protected static class InnerUnbinder<T extends TripAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Reads the target into a local, clears the fields through the overridable unbind(T), then
     * drops the reference. The null check lets unbind succeed only once.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This must null the same nine fields that bind assigns; a field bound but left out here would
     * keep its view reachable after unbinding.
     */
    protected void unbind(T target) {
      target.tvDateTrip = null;
      target.tvOrgDetTrip = null;
      target.tvTerminalTrip = null;
      target.tvTimeTrip = null;
      target.tvFlightNumTrip = null;
      target.tvPassengerCountTrip = null;
      target.tvPassengersNameTrip = null;
      target.tvDateOrderTrip = null;
      target.tvOrdernoTrip = null;
    }
  }
}
