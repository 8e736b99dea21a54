/*
 * Looks up each view of the flight-and-hotel order screen by resource id and stores it in the
 * activity's fields. It then attaches a debounced click listener to the fifteen views that the
 * activity handles in onClick. bind returns an InnerUnbinder that remembers each clickable view.
 * Calling unbind on it once removes those listeners and nulls every view field it set, and a
 * second call throws. A view that is missing, or is of the wrong type, fails during bind with the
 * quoted field description in the exception message.
 */
package com.brameria.kaisa.ui.airlineandhotel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;

/**
 * T is bounded by the activity, so this binder also serves its subclasses. The target fields it
 * writes are package-private, so this class has to stay in the activity's package.
 */
public class FillAirlineAndHotelOrderActivity$$ViewBinder<T extends FillAirlineAndHotelOrderActivity> implements ViewBinder<T> {
  /**
   * Runs each lookup in layout order and assigns straight into target; source is what the finder
   * searches. If any lookup throws, the fields assigned before it stay set and no unbinder is
   * returned, so the caller has nothing to undo them with.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup. Before it is overwritten, each clickable view has already been
    // copied into an unbinder field, so nothing is lost.
    View view;
    // findRequiredView throws IllegalStateException when source has no view with this id; the
    // quoted text names the field in that message.
    view = finder.findRequiredView(source, R.id.title_Bar, "field 'mTitleBar'");
    // castView throws IllegalStateException with the same description if the view is not a
    // TitleBar. A change of widget type in the layout therefore fails here at bind time rather
    // than at first use.
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_Bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_goairlineName_airline_and_hotel_order, "field 'mTvGoairlineName'");
    target.mTvGoairlineName = (TextView) finder.castView(view, R.id.tv_goairlineName_airline_and_hotel_order, "field 'mTvGoairlineName'");
    view = finder.findRequiredView(source, R.id.tv_goairlineMode_airline_and_hotel_order, "field 'mTvGoairlineMode'");
    target.mTvGoairlineMode = (TextView) finder.castView(view, R.id.tv_goairlineMode_airline_and_hotel_order, "field 'mTvGoairlineMode'");
    view = finder.findRequiredView(source, R.id.tv_goairlineTime_airline_and_hotel_order, "field 'mTvGoairlineTime'");
    target.mTvGoairlineTime = (TextView) finder.castView(view, R.id.tv_goairlineTime_airline_and_hotel_order, "field 'mTvGoairlineTime'");
    view = finder.findRequiredView(source, R.id.tv_goStartTime_air_and_hotel_order, "field 'mTvGoStartTime'");
    target.mTvGoStartTime = (TextView) finder.castView(view, R.id.tv_goStartTime_air_and_hotel_order, "field 'mTvGoStartTime'");
    view = finder.findRequiredView(source, R.id.tv_goOrgterm_air_and_hotel_order, "field 'mTvGoOrgterm'");
    target.mTvGoOrgterm = (TextView) finder.castView(view, R.id.tv_goOrgterm_air_and_hotel_order, "field 'mTvGoOrgterm'");
    view = finder.findRequiredView(source, R.id.tv_goArrviTime_air_and_hotel_order, "field 'mTvGoArrviTime'");
    target.mTvGoArrviTime = (TextView) finder.castView(view, R.id.tv_goArrviTime_air_and_hotel_order, "field 'mTvGoArrviTime'");
    view = finder.findRequiredView(source, R.id.tv_goDetterm_air_and_hotel_order, "field 'mTvGoDetterm'");
    target.mTvGoDetterm = (TextView) finder.castView(view, R.id.tv_goDetterm_air_and_hotel_order, "field 'mTvGoDetterm'");
    view = finder.findRequiredView(source, R.id.tv_goAirCangWei_air_and_hotel_order, "field 'mTvGoAirCangWei'");
    target.mTvGoAirCangWei = (TextView) finder.castView(view, R.id.tv_goAirCangWei_air_and_hotel_order, "field 'mTvGoAirCangWei'");
    view = finder.findRequiredView(source, R.id.tv_backairlineName_airline_and_hotel_order, "field 'mTvBackairlineName'");
    target.mTvBackairlineName = (TextView) finder.castView(view, R.id.tv_backairlineName_airline_and_hotel_order, "field 'mTvBackairlineName'");
    view = finder.findRequiredView(source, R.id.tv_backairlineMode_airline_and_hotel_order, "field 'mTvBackairlineMode'");
    target.mTvBackairlineMode = (TextView) finder.castView(view, R.id.tv_backairlineMode_airline_and_hotel_order, "field 'mTvBackairlineMode'");
    view = finder.findRequiredView(source, R.id.tv_backairlineTime_airline_and_hotel_order, "field 'mTvBackairlineTime'");
    target.mTvBackairlineTime = (TextView) finder.castView(view, R.id.tv_backairlineTime_airline_and_hotel_order, "field 'mTvBackairlineTime'");
    view = finder.findRequiredView(source, R.id.tv_backStartTime_air_and_hotel_order, "field 'mTvBackStartTime'");
    target.mTvBackStartTime = (TextView) finder.castView(view, R.id.tv_backStartTime_air_and_hotel_order, "field 'mTvBackStartTime'");
    view = finder.findRequiredView(source, R.id.tv_backOrgterm_air_and_hotel_order, "field 'mTvBackOrgterm'");
    target.mTvBackOrgterm = (TextView) finder.castView(view, R.id.tv_backOrgterm_air_and_hotel_order, "field 'mTvBackOrgterm'");
    view = finder.findRequiredView(source, R.id.tv_backArrviTime_air_and_hotel_order, "field 'mTvBackArrviTime'");
    target.mTvBackArrviTime = (TextView) finder.castView(view, R.id.tv_backArrviTime_air_and_hotel_order, "field 'mTvBackArrviTime'");
    view = finder.findRequiredView(source, R.id.tv_backDetterm_air_and_hotel_order, "field 'mTvBackDetterm'");
    target.mTvBackDetterm = (TextView) finder.castView(view, R.id.tv_backDetterm_air_and_hotel_order, "field 'mTvBackDetterm'");
    view = finder.findRequiredView(source, R.id.tv_backAirCangWei_air_and_hotel_order, "field 'mTvBackAirCangWei'");
    target.mTvBackAirCangWei = (TextView) finder.castView(view, R.id.tv_backAirCangWei_air_and_hotel_order, "field 'mTvBackAirCangWei'");
    view = finder.findRequiredView(source, R.id.tv_hotelAddress_airline_and_hotel_order, "field 'mTvHotelAddress'");
    target.mTvHotelAddress = (TextView) finder.castView(view, R.id.tv_hotelAddress_airline_and_hotel_order, "field 'mTvHotelAddress'");
    view = finder.findRequiredView(source, R.id.tv_hotelNmae_airline_and_hotel_order, "field 'mTvHotelNmae'");
    target.mTvHotelNmae = (TextView) finder.castView(view, R.id.tv_hotelNmae_airline_and_hotel_order, "field 'mTvHotelNmae'");
    view = finder.findRequiredView(source, R.id.tv_hotelStar_airline_and_hotel_order, "field 'mTvHotelStar'");
    target.mTvHotelStar = (TextView) finder.castView(view, R.id.tv_hotelStar_airline_and_hotel_order, "field 'mTvHotelStar'");
    view = finder.findRequiredView(source, R.id.tv_hoteldetail_airline_and_hotel_order, "field 'mTvHoteldetail'");
    target.mTvHoteldetail = (TextView) finder.castView(view, R.id.tv_hoteldetail_airline_and_hotel_order, "field 'mTvHoteldetail'");
    view = finder.findRequiredView(source, R.id.tv_include_service_airline_and_hotel_order, "field 'mTvIncludeService'");
    target.mTvIncludeService = (TextView) finder.castView(view, R.id.tv_include_service_airline_and_hotel_order, "field 'mTvIncludeService'");
    view = finder.findRequiredView(source, R.id.tv_checkin_time_airline_and_hotel_order, "field 'mTvCheckinTime'");
    target.mTvCheckinTime = (TextView) finder.castView(view, R.id.tv_checkin_time_airline_and_hotel_order, "field 'mTvCheckinTime'");
    view = finder.findRequiredView(source, R.id.tv_totalday_air_and_hotel_order, "field 'mTvTotalday'");
    target.mTvTotalday = (TextView) finder.castView(view, R.id.tv_totalday_air_and_hotel_order, "field 'mTvTotalday'");
    view = finder.findRequiredView(source, R.id.tv_checkout_time_airline_and_hotel_order, "field 'mTvCheckoutTime'");
    target.mTvCheckoutTime = (TextView) finder.castView(view, R.id.tv_checkout_time_airline_and_hotel_order, "field 'mTvCheckoutTime'");
    view = finder.findRequiredView(source, R.id.tv_roomNum_aah_order, "field 'mTvRoomNum'");
    target.mTvRoomNum = (TextView) finder.castView(view, R.id.tv_roomNum_aah_order, "field 'mTvRoomNum'");
    view = finder.findRequiredView(source, R.id.tv_adult_label, "field 'mTvAdultLabel'");
    target.mTvAdultLabel = (TextView) finder.castView(view, R.id.tv_adult_label, "field 'mTvAdultLabel'");
    // The description names method 'onClick' as well, because this view also gets a listener; an
    // error for a missing view then reports both uses.
    view = finder.findRequiredView(source, R.id.tv_adult_fillOrder_air_and_hotel, "field 'mTvAdultFill' and method 'onClick'");
    target.mTvAdultFill = (TextView) finder.castView(view, R.id.tv_adult_fillOrder_air_and_hotel, "field 'mTvAdultFill'");
    // Kept on the unbinder because unbind nulls target.mTvAdultFill and still needs the view in
    // order to remove its listener.
    unbinder.adultFillView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread's next loop
    // pass. Its enabled flag is shared by all such listeners, so two bound views tapped in the
    // same pass produce only one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, which tells the views apart by id.
        // target is captured here, so the listener keeps the activity reachable until unbind
        // removes it.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_child_fillOrder_air_and_hotel, "field 'mTvChildFill' and method 'onClick'");
    target.mTvChildFill = (TextView) finder.castView(view, R.id.tv_child_fillOrder_air_and_hotel, "field 'mTvChildFill'");
    unbinder.childFillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addEmployees_fillOrder_air_and_hotel, "field 'mTvAddEmployeesFillOrder' and method 'onClick'");
    target.mTvAddEmployeesFillOrder = (TextView) finder.castView(view, R.id.tv_addEmployees_fillOrder_air_and_hotel, "field 'mTvAddEmployeesFillOrder'");
    unbinder.addEmployeesFillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addCommon_fillOrder_air_and_hotel, "field 'mTvAddCommonFill' and method 'onClick'");
    target.mTvAddCommonFill = (TextView) finder.castView(view, R.id.tv_addCommon_fillOrder_air_and_hotel, "field 'mTvAddCommonFill'");
    unbinder.addCommonFillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_passenger_fillOrder_air_and_hotel, "field 'mLlPassengerFill' and method 'onClick'");
    target.mLlPassengerFill = (LinearLayout) finder.castView(view, R.id.ll_passenger_fillOrder_air_and_hotel, "field 'mLlPassengerFill'");
    unbinder.passengerFillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Holds the notice-people rows but takes no clicks, so nothing for it is recorded on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.ll_noticePeople_fillOrder_air_and_hotel, "field 'mLlNoticePeopleFill'");
    target.mLlNoticePeopleFill = (LinearLayout) finder.castView(view, R.id.ll_noticePeople_fillOrder_air_and_hotel, "field 'mLlNoticePeopleFill'");
    view = finder.findRequiredView(source, R.id.add_passenger_fillOrder_air_and_hotel, "field 'mAddPassenger' and method 'onClick'");
    target.mAddPassenger = (TextView) finder.castView(view, R.id.add_passenger_fillOrder_air_and_hotel, "field 'mAddPassenger'");
    unbinder.addPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice_fillOrder_air_and_hotel, "field 'mTvNoticeFill'");
    target.mTvNoticeFill = (TextView) finder.castView(view, R.id.tv_notice_fillOrder_air_and_hotel, "field 'mTvNoticeFill'");
    view = finder.findRequiredView(source, R.id.tv_addEmployees_notice, "field 'mTvAddEmployeesNotice' and method 'onClick'");
    target.mTvAddEmployeesNotice = (TextView) finder.castView(view, R.id.tv_addEmployees_notice, "field 'mTvAddEmployeesNotice'");
    unbinder.addEmployeesNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addCommon_notice, "field 'mTvAddCommonNotice' and method 'onClick'");
    target.mTvAddCommonNotice = (TextView) finder.castView(view, R.id.tv_addCommon_notice, "field 'mTvAddCommonNotice'");
    unbinder.addCommonNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lab_clearForm_fillOrder_air_and_hotel, "field 'mLabClearForm' and method 'onClick'");
    target.mLabClearForm = (TextView) finder.castView(view, R.id.lab_clearForm_fillOrder_air_and_hotel, "field 'mLabClearForm'");
    unbinder.labClearFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clearForm_fillOrder_air_and_hotel, "field 'mTvClearForm' and method 'onClick'");
    target.mTvClearForm = (TextView) finder.castView(view, R.id.tv_clearForm_fillOrder_air_and_hotel, "field 'mTvClearForm'");
    unbinder.clearFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_payMethod_fillOrder_air_and_hotel, "field 'mRlPayMethod' and method 'onClick'");
    target.mRlPayMethod = (RelativeLayout) finder.castView(view, R.id.rl_payMethod_fillOrder_air_and_hotel, "field 'mRlPayMethod'");
    unbinder.payMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lab_auditorName_fillOrder_air_and_hotel, "field 'mLabAuditor' and method 'onClick'");
    target.mLabAuditor = (TextView) finder.castView(view, R.id.lab_auditorName_fillOrder_air_and_hotel, "field 'mLabAuditor'");
    unbinder.labAuditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only shows the chosen auditor's name; the clickable views around it are mLabAuditor and
    // mRlAuditor.
    view = finder.findRequiredView(source, R.id.tv_auditorName_fillOrder_air_and_hotel, "field 'mTvAuditorName'");
    target.mTvAuditorName = (TextView) finder.castView(view, R.id.tv_auditorName_fillOrder_air_and_hotel, "field 'mTvAuditorName'");
    view = finder.findRequiredView(source, R.id.rl_auditor_fillOrder_air_and_hotel, "field 'mRlAuditor' and method 'onClick'");
    target.mRlAuditor = (RelativeLayout) finder.castView(view, R.id.rl_auditor_fillOrder_air_and_hotel, "field 'mRlAuditor'");
    unbinder.auditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_auditorTel_fillOrder_air_and_hotel, "field 'mTvAuditorTel'");
    target.mTvAuditorTel = (TextView) finder.castView(view, R.id.tv_auditorTel_fillOrder_air_and_hotel, "field 'mTvAuditorTel'");
    view = finder.findRequiredView(source, R.id.tv_auditorEmail_fillOrder_air_and_hotel, "field 'mTvAuditorEmail'");
    target.mTvAuditorEmail = (TextView) finder.castView(view, R.id.tv_auditorEmail_fillOrder_air_and_hotel, "field 'mTvAuditorEmail'");
    view = finder.findRequiredView(source, R.id.ll_checkman, "field 'mLlCheckman' and method 'onClick'");
    target.mLlCheckman = (LinearLayout) finder.castView(view, R.id.ll_checkman, "field 'mLlCheckman'");
    unbinder.checkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display only, unlike the commit view bound after it.
    view = finder.findRequiredView(source, R.id.tv_totalprice_airline_and_hotel_order, "field 'mTvTotalprice'");
    target.mTvTotalprice = (TextView) finder.castView(view, R.id.tv_totalprice_airline_and_hotel_order, "field 'mTvTotalprice'");
    // Last binding; its click leads to order submission in the activity's onClick.
    view = finder.findRequiredView(source, R.id.tv_commit_airline_and_hotel_order, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = (TextView) finder.castView(view, R.id.tv_commit_airline_and_hotel_order, "field 'mTvCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller should call unbind on this at most once, since a second call throws.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return a subclass of InnerUnbinder that also clears its
   * extra fields; this binder always builds the base one.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the fifteen clickable views, so listeners can still be removed after the
   * activity's fields are nulled. Being static, it keeps no reference to the binder that created
   * it.
   */
  protected static class InnerUnbinder<T extends FillAirlineAndHotelOrderActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; null afterwards marks the bindings as cleared.
     */
    private T target;

    /**
     * Set only in bind. unbind calls setOnClickListener on each of these fields, so each must have
     * been assigned by a completed bind first.
     */
    View adultFillView;

    View childFillView;

    View addEmployeesFillView;

    View addCommonFillView;

    View passengerFillView;

    View addPassengerView;

    View addEmployeesNoticeView;

    View addCommonNoticeView;

    View payMethodView;

    View labClearFormView;

    View clearFormView;

    View checkmanView;

    View auditorView;

    View labAuditorView;

    View commitView;

    /**
     * Only bind, through createUnbinder, builds this, and it always passes the target it has just
     * filled.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so a subclass cannot skip the once-only check or the clearing of target; a subclass
     * customises unbind(T) instead.
     */
    @Override public final void unbind() {
      // A second call finds target null and throws rather than touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs before target is nulled because the overload needs the reference to reach the
      // activity's fields.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the activity holds no views
     * afterwards.
     */
    protected void unbind(T target) {
      target.mTitleBar = null;

      target.mTvGoairlineName = null;

      target.mTvGoairlineMode = null;

      target.mTvGoairlineTime = null;

      target.mTvGoStartTime = null;

      target.mTvGoOrgterm = null;

      target.mTvGoArrviTime = null;

      target.mTvGoDetterm = null;

      target.mTvGoAirCangWei = null;

      target.mTvBackairlineName = null;

      target.mTvBackairlineMode = null;

      target.mTvBackairlineTime = null;

      target.mTvBackStartTime = null;

      target.mTvBackOrgterm = null;

      target.mTvBackArrviTime = null;

      target.mTvBackDetterm = null;

      target.mTvBackAirCangWei = null;

      target.mTvHotelAddress = null;

      target.mTvHotelNmae = null;

      target.mTvHotelStar = null;

      target.mTvHoteldetail = null;

      target.mTvIncludeService = null;

      target.mTvCheckinTime = null;

      target.mTvTotalday = null;

      target.mTvCheckoutTime = null;

      target.mTvRoomNum = null;

      target.mTvAdultLabel = null;

      // Removing the listener drops the view's reference to the activity through the anonymous
      // listener, then the field is cleared. The same pair of steps repeats for each clickable
      // view below.
      adultFillView.setOnClickListener(null);
      target.mTvAdultFill = null;

      childFillView.setOnClickListener(null);
      target.mTvChildFill = null;

      addEmployeesFillView.setOnClickListener(null);
      target.mTvAddEmployeesFillOrder = null;

      addCommonFillView.setOnClickListener(null);
      target.mTvAddCommonFill = null;

      passengerFillView.setOnClickListener(null);
      target.mLlPassengerFill = null;

      // No listener was set on this layout in bind, so only the field is cleared.
      target.mLlNoticePeopleFill = null;

      addPassengerView.setOnClickListener(null);
      target.mAddPassenger = null;

      target.mTvNoticeFill = null;

      addEmployeesNoticeView.setOnClickListener(null);
      target.mTvAddEmployeesNotice = null;

      addCommonNoticeView.setOnClickListener(null);
      target.mTvAddCommonNotice = null;

      labClearFormView.setOnClickListener(null);
      target.mLabClearForm = null;

      clearFormView.setOnClickListener(null);
      target.mTvClearForm = null;

      payMethodView.setOnClickListener(null);
      target.mRlPayMethod = null;

      labAuditorView.setOnClickListener(null);
      target.mLabAuditor = null;

      target.mTvAuditorName = null;

      auditorView.setOnClickListener(null);
      target.mRlAuditor = null;

      target.mTvAuditorTel = null;

      target.mTvAuditorEmail = null;

      checkmanView.setOnClickListener(null);
      target.mLlCheckman = null;

      target.mTvTotalprice = null;

      // Final pair: the commit listener is removed and its field cleared, which leaves every field
      // that bind assigned on target null.
      commitView.setOnClickListener(null);
      target.mTvCommit = null;
    }
  }
}
