/*
 * Wires every view field of an OrdersAdapter.ViewHolder to the matching view in an order row, and
 * later clears those fields again. bind looks up each id in the source through the Finder, casts
 * it to the field's type and stores it on the target. It then returns an InnerUnbinder that keeps
 * the target. Calling unbind on that object nulls the same fields and drops the target, so a
 * second unbind call fails instead of running twice. The ids here must stay in step with the
 * holder's @BindView fields and with the row layout.
 */
package com.brameria.kaisa.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;

/**
 * The type bound lets one binder serve OrdersAdapter.ViewHolder or any subclass of it. The direct
 * field writes below need the holder's fields to be visible from this package.
 */
public class OrdersAdapter$ViewHolder$$ViewBinder<T extends OrdersAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * The unbinder is made before any lookup, so it already holds the target. If a findRequiredView
   * or castView call throws, bind stops partway and the fields set so far stay filled.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws on a missing id rather than returning null, and the quoted text
    // names the field in that error. castView uses the same text if the view is not of the field's
    // type.
    view = finder.findRequiredView(source, R.id.tv_trip_type_order, "field 'tvTripType'");
    target.tvTripType = (TextView) finder.castView(view, R.id.tv_trip_type_order, "field 'tvTripType'");
    view = finder.findRequiredView(source, R.id.tv_startCity_order, "field 'tvStartCity'");
    target.tvStartCity = (TextView) finder.castView(view, R.id.tv_startCity_order, "field 'tvStartCity'");
    view = finder.findRequiredView(source, R.id.tv_endCity_order, "field 'tvEndCity'");
    target.tvEndCity = (TextView) finder.castView(view, R.id.tv_endCity_order, "field 'tvEndCity'");
    view = finder.findRequiredView(source, R.id.tv_orderStatus_order, "field 'tvOrderStatus'");
    target.tvOrderStatus = (TextView) finder.castView(view, R.id.tv_orderStatus_order, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_date1_order, "field 'tvDate1'");
    target.tvDate1 = (TextView) finder.castView(view, R.id.tv_date1_order, "field 'tvDate1'");
    view = finder.findRequiredView(source, R.id.tv_orgterm1_order, "field 'tvOrgterm1'");
    target.tvOrgterm1 = (TextView) finder.castView(view, R.id.tv_orgterm1_order, "field 'tvOrgterm1'");
    view = finder.findRequiredView(source, R.id.tv_startTime1_order, "field 'tvStartTime1'");
    target.tvStartTime1 = (TextView) finder.castView(view, R.id.tv_startTime1_order, "field 'tvStartTime1'");
    view = finder.findRequiredView(source, R.id.tv_company1_order, "field 'tvCompany1'");
    target.tvCompany1 = (TextView) finder.castView(view, R.id.tv_company1_order, "field 'tvCompany1'");
    view = finder.findRequiredView(source, R.id.tv_aline1_order, "field 'tvAline1'");
    target.tvAline1 = (TextView) finder.castView(view, R.id.tv_aline1_order, "field 'tvAline1'");
    view = finder.findRequiredView(source, R.id.tv_detterm1_order, "field 'tvDetterm1'");
    target.tvDetterm1 = (TextView) finder.castView(view, R.id.tv_detterm1_order, "field 'tvDetterm1'");
    view = finder.findRequiredView(source, R.id.tv_arrviTime1_order, "field 'tvArrviTime1'");
    target.tvArrviTime1 = (TextView) finder.castView(view, R.id.tv_arrviTime1_order, "field 'tvArrviTime1'");
    view = finder.findRequiredView(source, R.id.tv_date2_order, "field 'tvDate2'");
    target.tvDate2 = (TextView) finder.castView(view, R.id.tv_date2_order, "field 'tvDate2'");
    view = finder.findRequiredView(source, R.id.tv_orgterm2_order, "field 'tvOrgterm2'");
    target.tvOrgterm2 = (TextView) finder.castView(view, R.id.tv_orgterm2_order, "field 'tvOrgterm2'");
    view = finder.findRequiredView(source, R.id.tv_startTime2_order, "field 'tvStartTime2'");
    target.tvStartTime2 = (TextView) finder.castView(view, R.id.tv_startTime2_order, "field 'tvStartTime2'");
    view = finder.findRequiredView(source, R.id.tv_company2_order, "field 'tvCompany2'");
    target.tvCompany2 = (TextView) finder.castView(view, R.id.tv_company2_order, "field 'tvCompany2'");
    view = finder.findRequiredView(source, R.id.tv_aline2_order, "field 'tvAline2'");
    target.tvAline2 = (TextView) finder.castView(view, R.id.tv_aline2_order, "field 'tvAline2'");
    view = finder.findRequiredView(source, R.id.tv_detterm2_order, "field 'tvDetterm2'");
    target.tvDetterm2 = (TextView) finder.castView(view, R.id.tv_detterm2_order, "field 'tvDetterm2'");
    view = finder.findRequiredView(source, R.id.tv_arrviTime2_order, "field 'tvArrviTime2'");
    target.tvArrviTime2 = (TextView) finder.castView(view, R.id.tv_arrviTime2_order, "field 'tvArrviTime2'");
    view = finder.findRequiredView(source, R.id.people_num, "field 'peopleNum'");
    target.peopleNum = (TextView) finder.castView(view, R.id.people_num, "field 'peopleNum'");
    view = finder.findRequiredView(source, R.id.tv_price_order, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price_order, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_orderno_order, "field 'tvOrderno'");
    target.tvOrderno = (TextView) finder.castView(view, R.id.tv_orderno_order, "field 'tvOrderno'");
    view = finder.findRequiredView(source, R.id.tv_subscribeDate_order, "field 'tvSubscribeDate'");
    target.tvSubscribeDate = (TextView) finder.castView(view, R.id.tv_subscribeDate_order, "field 'tvSubscribeDate'");
    // The round-trip container is the only field cast to LinearLayout; all the others are
    // TextView. A layout change to any of these ids must keep those view types, or castView
    // throws.
    view = finder.findRequiredView(source, R.id.ll_roundTrip_order, "field 'llRoundTrip'");
    target.llRoundTrip = (LinearLayout) finder.castView(view, R.id.ll_roundTrip_order, "field 'llRoundTrip'");
    // Holding this unbinder is the caller's only way to release the views through this class; if
    // it is dropped, the fields simply stay set.
    return unbinder;
  }

  /**
   * Kept as a separate hook so a subclass binder can return its own InnerUnbinder, one that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrdersAdapter.ViewHolder> implements Unbinder {
    /**
     * Set at construction and cleared by the first unbind. It is the only state that marks whether
     * the bindings are still live.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed. Subclasses change what is cleared by
     * overriding unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields, so if unbind(T) throws, the target stays in place and a
      // retry is still allowed.
      target = null;
    }

    /**
     * Must null exactly the fields that bind set, one for one. A field added to bind but not here
     * keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.tvTripType = null;
      target.tvStartCity = null;
      target.tvEndCity = null;
      target.tvOrderStatus = null;
      target.tvDate1 = null;
      target.tvOrgterm1 = null;
      target.tvStartTime1 = null;
      target.tvCompany1 = null;
      target.tvAline1 = null;
      target.tvDetterm1 = null;
      target.tvArrviTime1 = null;
      target.tvDate2 = null;
      target.tvOrgterm2 = null;
      target.tvStartTime2 = null;
      target.tvCompany2 = null;
      target.tvAline2 = null;
      target.tvDetterm2 = null;
      target.tvArrviTime2 = null;
      target.peopleNum = null;
      target.tvPrice = null;
      target.tvOrderno = null;
      target.tvSubscribeDate = null;
      target.llRoundTrip = null;
    }
  }
}
