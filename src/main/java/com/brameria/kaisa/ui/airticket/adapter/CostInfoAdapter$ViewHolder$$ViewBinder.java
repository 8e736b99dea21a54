/*
 * Connects a CostInfoAdapter.ViewHolder to its four fee TextViews and later disconnects it. bind
 * looks up each view by id in the source row, casts it and stores it in the matching holder field.
 * It then returns an Unbinder that keeps the same holder and sets all four fields back to null.
 */
package com.brameria.kaisa.ui.airticket.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;

public class CostInfoAdapter$ViewHolder$$ViewBinder<T extends CostInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: if the id is missing from the row, the lookup fails and the quoted
    // field description names the field in the error.
    view = finder.findRequiredView(source, R.id.tv_airPrice_tivket_orderInfo, "field 'tvAirPrice'");
    target.tvAirPrice = finder.castView(view, R.id.tv_airPrice_tivket_orderInfo, "field 'tvAirPrice'");
    view = finder.findRequiredView(source, R.id.tv_taxfee_tivket_orderInfo, "field 'tvTaxfee'");
    target.tvTaxfee = finder.castView(view, R.id.tv_taxfee_tivket_orderInfo, "field 'tvTaxfee'");
    view = finder.findRequiredView(source, R.id.tv_fuelfee_tivket_orderInfo, "field 'tvFuelfee'");
    target.tvFuelfee = finder.castView(view, R.id.tv_fuelfee_tivket_orderInfo, "field 'tvFuelfee'");
    view = finder.findRequiredView(source, R.id.tv_insurance_tivket_orderInfo, "field 'tvInsurance'");
    target.tvInsurance = finder.castView(view, R.id.tv_insurance_tivket_orderInfo, "field 'tvInsurance'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CostInfoAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The holder reference is nulled after the first unbind, so a second call throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvAirPrice = null;
      target.tvTaxfee = null;
      target.tvFuelfee = null;
      target.tvInsurance = null;
    }
  }
}
