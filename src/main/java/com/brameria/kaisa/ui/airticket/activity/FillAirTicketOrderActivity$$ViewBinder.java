/*
 * Attaches the order-form activity's view fields to the views in its layout, and later clears
 * them. bind looks up each id in source through the Finder, casts the view to the field's type and
 * stores it on target. It then returns an InnerUnbinder that holds the target; that unbinder's
 * unbind sets each of those same fields back to null. bind has to run before the activity reads
 * any bound field, which is why initView calls ButterKnife.bind first. unbind may be called only
 * once.
 */
package com.brameria.kaisa.ui.airticket.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.widget.NoSlidingListView;

/**
 * T is bounded by FillAirTicketOrderActivity and this class sits in the activity's package, so the
 * package-private fields can be assigned directly without reflection.
 */
public class FillAirTicketOrderActivity$$ViewBinder<T extends FillAirTicketOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup through an overridable hook, so a subclass can
    // return its own InnerUnbinder that also clears fields it adds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view here is required. findRequiredView throws an IllegalStateException naming the
    // quoted field when the id is absent from source, so binding stops at the first missing id and
    // later fields stay unset. The quoted text is used only in error messages, and castView
    // reports a wrong view type in the same way.
    view = finder.findRequiredView(source, R.id.tb_fillOrder_airTicket, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.tb_fillOrder_airTicket, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.sl_fill_order, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.sl_fill_order, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.lv_air_ticket_order, "field 'lvAirticket'");
    target.lvAirticket = finder.castView(view, R.id.lv_air_ticket_order, "field 'lvAirticket'");
    view = finder.findRequiredView(source, R.id.tv_adult_fillOrder_airTicket, "field 'tvAdult'");
    target.tvAdult = finder.castView(view, R.id.tv_adult_fillOrder_airTicket, "field 'tvAdult'");
    view = finder.findRequiredView(source, R.id.tv_child_fillOrder_airTicket, "field 'tvChildFillOrderAirTicket'");
    target.tvChildFillOrderAirTicket = finder.castView(view, R.id.tv_child_fillOrder_airTicket, "field 'tvChildFillOrderAirTicket'");
    view = finder.findRequiredView(source, R.id.tv_addEmployees_fillOrder_airTicket, "field 'tvAddEmployees'");
    target.tvAddEmployees = finder.castView(view, R.id.tv_addEmployees_fillOrder_airTicket, "field 'tvAddEmployees'");
    view = finder.findRequiredView(source, R.id.tv_addCommon_fillOrder_airTicket, "field 'tvAddCommon'");
    target.tvAddCommon = finder.castView(view, R.id.tv_addCommon_fillOrder_airTicket, "field 'tvAddCommon'");
    view = finder.findRequiredView(source, R.id.ll_passenger_fillOrder_airTicket, "field 'llPassenger'");
    target.llPassenger = finder.castView(view, R.id.ll_passenger_fillOrder_airTicket, "field 'llPassenger'");
    view = finder.findRequiredView(source, R.id.add_passenger_fillOrder_airTicket, "field 'tvAddPassengers'");
    target.tvAddPassengers = finder.castView(view, R.id.add_passenger_fillOrder_airTicket, "field 'tvAddPassengers'");
    view = finder.findRequiredView(source, R.id.tv_insurance_fillOrder_airTicket, "field 'tvInsuranceInfo'");
    target.tvInsuranceInfo = finder.castView(view, R.id.tv_insurance_fillOrder_airTicket, "field 'tvInsuranceInfo'");
    view = finder.findRequiredView(source, R.id.tv_price_insurance, "field 'tvInsurancePrice'");
    target.tvInsurancePrice = finder.castView(view, R.id.tv_price_insurance, "field 'tvInsurancePrice'");
    view = finder.findRequiredView(source, R.id.img_insurance_fillOrder_airTicket, "field 'imgIsBuyInsurance'");
    target.imgIsBuyInsurance = finder.castView(view, R.id.img_insurance_fillOrder_airTicket, "field 'imgIsBuyInsurance'");
    view = finder.findRequiredView(source, R.id.tv_notice_fillOrder_airTicket, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice_fillOrder_airTicket, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.tv_addEmployees_notice, "field 'tvAddEmployeesNotice'");
    target.tvAddEmployeesNotice = finder.castView(view, R.id.tv_addEmployees_notice, "field 'tvAddEmployeesNotice'");
    view = finder.findRequiredView(source, R.id.ll_noticePeople_fillOrder_airTicket, "field 'llNoticePeople'");
    target.llNoticePeople = finder.castView(view, R.id.ll_noticePeople_fillOrder_airTicket, "field 'llNoticePeople'");
    view = finder.findRequiredView(source, R.id.add_noticePeople_fillOrder_airTicket, "field 'tvAddNoticePeople'");
    target.tvAddNoticePeople = finder.castView(view, R.id.add_noticePeople_fillOrder_airTicket, "field 'tvAddNoticePeople'");
    view = finder.findRequiredView(source, R.id.rl_reason, "field 'rlReason'");
    target.rlReason = finder.castView(view, R.id.rl_reason, "field 'rlReason'");
    view = finder.findRequiredView(source, R.id.tv_noMinPrice_fillOrder_airTicket, "field 'tvNoMinPrice'");
    target.tvNoMinPrice = finder.castView(view, R.id.tv_noMinPrice_fillOrder_airTicket, "field 'tvNoMinPrice'");
    view = finder.findRequiredView(source, R.id.tv_cause_noMinPrice_fillOrder_airTicket, "field 'tvCauseNoMinPrice'");
    target.tvCauseNoMinPrice = finder.castView(view, R.id.tv_cause_noMinPrice_fillOrder_airTicket, "field 'tvCauseNoMinPrice'");
    // The payment-method text view is paired with the id R.id.tv_clearForm_fillOrder_airTicket.
    // This pairing must stay identical to the @BindView on tvPayMethod in the activity.
    view = finder.findRequiredView(source, R.id.tv_clearForm_fillOrder_airTicket, "field 'tvPayMethod'");
    target.tvPayMethod = finder.castView(view, R.id.tv_clearForm_fillOrder_airTicket, "field 'tvPayMethod'");
    view = finder.findRequiredView(source, R.id.rl_payMethod_fillOrder_airTicket, "field 'rlPayMethod'");
    target.rlPayMethod = finder.castView(view, R.id.rl_payMethod_fillOrder_airTicket, "field 'rlPayMethod'");
    view = finder.findRequiredView(source, R.id.img_childTicket_fillOrder_airTicket, "field 'imgIsBuyChildTicket'");
    target.imgIsBuyChildTicket = finder.castView(view, R.id.img_childTicket_fillOrder_airTicket, "field 'imgIsBuyChildTicket'");
    view = finder.findRequiredView(source, R.id.tv_auditorName_fillOrder_airTicket, "field 'tvAuditorName'");
    target.tvAuditorName = finder.castView(view, R.id.tv_auditorName_fillOrder_airTicket, "field 'tvAuditorName'");
    view = finder.findRequiredView(source, R.id.tv_auditorTel_fillOrder_airTicket, "field 'tvAuditorTel'");
    target.tvAuditorTel = finder.castView(view, R.id.tv_auditorTel_fillOrder_airTicket, "field 'tvAuditorTel'");
    view = finder.findRequiredView(source, R.id.tv_auditorEmail_fillOrder_airTicket, "field 'tvAuditorEmail'");
    target.tvAuditorEmail = finder.castView(view, R.id.tv_auditorEmail_fillOrder_airTicket, "field 'tvAuditorEmail'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice_fillOrder_airTicket, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_totalPrice_fillOrder_airTicket, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_next_fillOrder_airTicket, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next_fillOrder_airTicket, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.tv_addCommon_notice, "field 'tvAddNotice'");
    target.tvAddNotice = finder.castView(view, R.id.tv_addCommon_notice, "field 'tvAddNotice'");
    view = finder.findRequiredView(source, R.id.rl_auditor_fillOrder_airTicket, "field 'rlAuditor'");
    target.rlAuditor = finder.castView(view, R.id.rl_auditor_fillOrder_airTicket, "field 'rlAuditor'");
    view = finder.findRequiredView(source, R.id.ll_checkman, "field 'llCheckman'");
    target.llCheckman = finder.castView(view, R.id.ll_checkman, "field 'llCheckman'");
    // The caller keeps the returned unbinder; this class keeps no reference to it.
    return unbinder;
  }

  /**
   * Default hook: it wraps the target in a plain InnerUnbinder that clears only the fields listed
   * in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind; a null target is the marker that the bindings have
   * already been cleared.
   */
  protected static class InnerUnbinder<T extends FillAirTicketOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails loudly instead of doing nothing, because target was set to null
      // by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared through the overridable unbind(T) while target is still set, and
      // only then is the reference dropped.
      unbind(target);
      target = null;
    }

    /**
     * Sets to null every field that bind assigned, in the same order. A new bound field needs a
     * line both in bind and here, or its view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.titleBar = null;
      target.scrollView = null;
      target.lvAirticket = null;
      target.tvAdult = null;
      target.tvChildFillOrderAirTicket = null;
      target.tvAddEmployees = null;
      target.tvAddCommon = null;
      target.llPassenger = null;
      target.tvAddPassengers = null;
      target.tvInsuranceInfo = null;
      target.tvInsurancePrice = null;
      target.imgIsBuyInsurance = null;
      target.tvNotice = null;
      target.tvAddEmployeesNotice = null;
      target.llNoticePeople = null;
      target.tvAddNoticePeople = null;
      target.rlReason = null;
      target.tvNoMinPrice = null;
      target.tvCauseNoMinPrice = null;
      target.tvPayMethod = null;
      target.rlPayMethod = null;
      target.imgIsBuyChildTicket = null;
      target.tvAuditorName = null;
      target.tvAuditorTel = null;
      target.tvAuditorEmail = null;
      target.tvTotalPrice = null;
      target.tvNext = null;
      target.tvAddNotice = null;
      target.rlAuditor = null;
      target.llCheckman = null;
    }
  }
}
