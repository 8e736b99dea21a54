/*
 * Binds each view field of the order-detail activity to its view in the layout, looked up by
 * resource id, and sends clicks on the pay, pass and reject views to the activity's onClick. bind
 * looks up each required view in the source, casts it to the field's type and assigns it to the
 * target. It keeps the three clickable views in the InnerUnbinder it returns. Calling unbind on
 * that object clears the fields and those three listeners, and a second call throws.
 */
package com.brameria.kaisa.ui.airticket.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;

public class AirTicketOrderInfoActivity$$ViewBinder<T extends com.brameria.kaisa.ui.airticket.activity.AirTicketOrderInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the clickable views can be recorded on it as they are bound;
    // createUnbinder is protected so a subclass can return its own unbinder.
    AirTicketOrderInfoActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only names the binding in the error that findRequiredView raises when
    // the id is absent from the source, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tb_airticket_orderinfo, "field 'titleBar'");
    // castView casts to the type of the field being assigned, here TitleBar.
    target.titleBar = finder.castView(view, R.id.tb_airticket_orderinfo, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_date_tivket_orderInfo, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date_tivket_orderInfo, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_trip_tivket_orderInfo, "field 'tvTrip'");
    target.tvTrip = finder.castView(view, R.id.tv_trip_tivket_orderInfo, "field 'tvTrip'");
    view = finder.findRequiredView(source, R.id.tv_startTime_tivket_orderInfo, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_startTime_tivket_orderInfo, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_flightOne_tivket_orderInfo, "field 'tvFlightInfo1'");
    target.tvFlightInfo1 = finder.castView(view, R.id.tv_flightOne_tivket_orderInfo, "field 'tvFlightInfo1'");
    view = finder.findRequiredView(source, R.id.tv_flightTwo_tivket_orderInfo, "field 'tvFlightInfo2'");
    target.tvFlightInfo2 = finder.castView(view, R.id.tv_flightTwo_tivket_orderInfo, "field 'tvFlightInfo2'");
    view = finder.findRequiredView(source, R.id.tv_payTime_tivket_orderInfo, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_payTime_tivket_orderInfo, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_travelType_tivket_orderInfo, "field 'tvTravilType'");
    target.tvTravilType = finder.castView(view, R.id.tv_travelType_tivket_orderInfo, "field 'tvTravilType'");
    view = finder.findRequiredView(source, R.id.tv_payType_tivket_orderInfo, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_payType_tivket_orderInfo, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_price_airTicket_orderInfo, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_price_airTicket_orderInfo, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_orderNum_tivket_orderInfo, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_orderNum_tivket_orderInfo, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_orderTime_tivket_orderInfo, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_orderTime_tivket_orderInfo, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_tivket_orderInfo, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tv_pay_tivket_orderInfo, "field 'tvPay'");
    // The raw view is kept on the unbinder because unbind detaches its listener after the target's
    // field could already be cleared.
    unbinder.tvPayView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // finished, so a double tap on pay starts one payment screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderStatus_tivket_orderInfo, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_orderStatus_tivket_orderInfo, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.rl_status_tivket_orderInfo, "field 'rlStatus'");
    target.rlStatus = finder.castView(view, R.id.rl_status_tivket_orderInfo, "field 'rlStatus'");
    view = finder.findRequiredView(source, R.id.lv_costinfo_orderinfo, "field 'lvCostInfo'");
    target.lvCostInfo = finder.castView(view, R.id.lv_costinfo_orderinfo, "field 'lvCostInfo'");
    view = finder.findRequiredView(source, R.id.lv_passenger_orderinfo, "field 'lvPassenger'");
    target.lvPassenger = finder.castView(view, R.id.lv_passenger_orderinfo, "field 'lvPassenger'");
    view = finder.findRequiredView(source, R.id.tv_pass_tivket_orderInfo, "field 'tvPass' and method 'onClick'");
    target.tvPass = finder.castView(view, R.id.tv_pass_tivket_orderInfo, "field 'tvPass'");
    unbinder.tvPassView = view;
    // Same routing as the pay view: the pass view also goes through the shared onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reject_tivket_orderInfo, "field 'tvReject' and method 'onClick'");
    target.tvReject = finder.castView(view, R.id.tv_reject_tivket_orderInfo, "field 'tvReject'");
    unbinder.tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass supply a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the three views whose click listeners must be detached.
   */
  protected static class InnerUnbinder<T extends com.brameria.kaisa.ui.airticket.activity.AirTicketOrderInfoActivity> implements Unbinder {
    private T target;

    View tvPayView;

    View tvPassView;

    View tvRejectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call fails instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and releases the activity.
      this.target = null;
    }

    protected void unbind(T target) {
      target.titleBar = null;
      target.tvDate = null;
      target.tvTrip = null;
      target.tvStartTime = null;
      target.tvFlightInfo1 = null;
      target.tvFlightInfo2 = null;
      target.tvPayTime = null;
      target.tvTravilType = null;
      target.tvPayType = null;
      target.tvTotal = null;
      target.tvOrderNum = null;
      target.tvOrderTime = null;
      // The listener is removed through the stored view, so the anonymous listener no longer holds
      // the target.
      tvPayView.setOnClickListener(null);
      target.tvPay = null;
      target.tvOrderStatus = null;
      target.rlStatus = null;
      target.lvCostInfo = null;
      target.lvPassenger = null;
      tvPassView.setOnClickListener(null);
      target.tvPass = null;
      tvRejectView.setOnClickListener(null);
      target.tvReject = null;
    }
  }
}
