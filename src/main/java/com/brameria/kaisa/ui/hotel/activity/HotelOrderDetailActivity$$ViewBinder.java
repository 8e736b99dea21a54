/*
 * Looks up each required view of HotelOrderDetailActivity by its resource id, casts it to the type
 * of the matching field and assigns it to that field. The InnerUnbinder returned by bind later
 * sets the same fields back to null. bind must run before the activity reads any of these fields.
 * The returned unbinder can be used once: a second unbind call throws IllegalStateException. A
 * view that is missing from the source, or that has the wrong type, stops the binding with an
 * error naming the field.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.widget.ShowListView;

// Generated code from Butter Knife. Do not modify!
public class HotelOrderDetailActivity$$ViewBinder<T extends HotelOrderDetailActivity> implements ViewBinder<T> {
  /**
   * The target's fields are filled one pair of lines at a time, in a fixed order, so a failure on
   * one id leaves the earlier fields set and the later ones still null. source is whatever object
   * the Finder searches for the ids.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built through the protected createUnbinder hook so that a subclass of this
    // binder can return its own InnerUnbinder, which also clears that subclass's extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local View is reused for every lookup. Each value is only needed until castView has
    // assigned it to its field.
    View view;
    // The quoted description is only used in the error raised when the id is absent. It names the
    // field the view was meant for, so it must be kept in step with the field name if the field is
    // renamed.
    view = finder.findRequiredView(source, R.id.rl_orderdetail_title, "field 'rl_orderdetail_title'");
    // castView's result type is inferred from the field being assigned, here a RelativeLayout. A
    // view of another class under this id fails at this point instead of later in the activity.
    target.rl_orderdetail_title = finder.castView(view, R.id.rl_orderdetail_title, "field 'rl_orderdetail_title'");
    view = finder.findRequiredView(source, R.id.rl_orderdetail_roomdetail, "field 'rl_orderdetail_roomdetail'");
    target.rl_orderdetail_roomdetail = finder.castView(view, R.id.rl_orderdetail_roomdetail, "field 'rl_orderdetail_roomdetail'");
    // The title bar is a project TitleBar widget, so the cast checks for that class and not just
    // for a View.
    view = finder.findRequiredView(source, R.id.tb_orderdetail, "field 'tbOrderdetail'");
    target.tbOrderdetail = finder.castView(view, R.id.tb_orderdetail, "field 'tbOrderdetail'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_name, "field 'tvOrderdetailName'");
    target.tvOrderdetailName = finder.castView(view, R.id.tv_orderdetail_name, "field 'tvOrderdetailName'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_address, "field 'tvOrderdetailAddress'");
    target.tvOrderdetailAddress = finder.castView(view, R.id.tv_orderdetail_address, "field 'tvOrderdetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_mobile, "field 'tvOrderdetailMobile'");
    target.tvOrderdetailMobile = finder.castView(view, R.id.tv_orderdetail_mobile, "field 'tvOrderdetailMobile'");
    view = finder.findRequiredView(source, R.id.iv_orderdetail_location, "field 'ivOrderdetailLocation'");
    target.ivOrderdetailLocation = finder.castView(view, R.id.iv_orderdetail_location, "field 'ivOrderdetailLocation'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_vertify, "field 'tvOrderdetailVertify'");
    target.tvOrderdetailVertify = finder.castView(view, R.id.tv_orderdetail_vertify, "field 'tvOrderdetailVertify'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_room, "field 'tv_orderdetail_room'");
    target.tv_orderdetail_room = finder.castView(view, R.id.tv_orderdetail_room, "field 'tv_orderdetail_room'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_checkin, "field 'tvOrderdetailCheckin'");
    target.tvOrderdetailCheckin = finder.castView(view, R.id.tv_orderdetail_checkin, "field 'tvOrderdetailCheckin'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_checkout, "field 'tvOrderdetailCheckout'");
    target.tvOrderdetailCheckout = finder.castView(view, R.id.tv_orderdetail_checkout, "field 'tvOrderdetailCheckout'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_hownight, "field 'tvOrderdetailHownight'");
    target.tvOrderdetailHownight = finder.castView(view, R.id.tv_orderdetail_hownight, "field 'tvOrderdetailHownight'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_roomset, "field 'tvOrderdetailRoomset'");
    target.tvOrderdetailRoomset = finder.castView(view, R.id.tv_orderdetail_roomset, "field 'tvOrderdetailRoomset'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_roomset2, "field 'tvOrderdetailRoomset2'");
    target.tvOrderdetailRoomset2 = finder.castView(view, R.id.tv_orderdetail_roomset2, "field 'tvOrderdetailRoomset2'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_numroom, "field 'tvOrderdetailNumroom'");
    target.tvOrderdetailNumroom = finder.castView(view, R.id.tv_orderdetail_numroom, "field 'tvOrderdetailNumroom'");
    view = finder.findRequiredView(source, R.id.iv_hotelorderdetail_mingxi, "field 'iv_hotelorderdetail_mingxi'");
    target.iv_hotelorderdetail_mingxi = finder.castView(view, R.id.iv_hotelorderdetail_mingxi, "field 'iv_hotelorderdetail_mingxi'");
    view = finder.findRequiredView(source, R.id.rl_hotelorderdetail_mingxi, "field 'rl_hotelorderdetail_mingxi'");
    target.rl_hotelorderdetail_mingxi = finder.castView(view, R.id.rl_hotelorderdetail_mingxi, "field 'rl_hotelorderdetail_mingxi'");
    // Both list fields are project ShowListView instances. The activity later gives them their
    // adapters in showData.
    view = finder.findRequiredView(source, R.id.slv_orderdetaillist, "field 'slv_orderdetaillist'");
    target.slv_orderdetaillist = finder.castView(view, R.id.slv_orderdetaillist, "field 'slv_orderdetaillist'");
    view = finder.findRequiredView(source, R.id.slv_vertify_orderdetaillist, "field 'slv_vertify_orderdetaillist'");
    target.slv_vertify_orderdetaillist = finder.castView(view, R.id.slv_vertify_orderdetaillist, "field 'slv_vertify_orderdetaillist'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_allmenoy, "field 'tvOrderdetailAllmenoy'");
    target.tvOrderdetailAllmenoy = finder.castView(view, R.id.tv_orderdetail_allmenoy, "field 'tvOrderdetailAllmenoy'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_pp, "field 'tvOrderdetailPp'");
    target.tvOrderdetailPp = finder.castView(view, R.id.tv_orderdetail_pp, "field 'tvOrderdetailPp'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_pay, "field 'tvOrderdetailPay'");
    target.tvOrderdetailPay = finder.castView(view, R.id.tv_orderdetail_pay, "field 'tvOrderdetailPay'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_ordernum, "field 'tvOrderdetailOrdernum'");
    target.tvOrderdetailOrdernum = finder.castView(view, R.id.tv_orderdetail_ordernum, "field 'tvOrderdetailOrdernum'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_ordertime, "field 'tvOrderdetailOrdertime'");
    target.tvOrderdetailOrdertime = finder.castView(view, R.id.tv_orderdetail_ordertime, "field 'tvOrderdetailOrdertime'");
    view = finder.findRequiredView(source, R.id.rl_orderdetail_bottom, "field 'rl_orderdetail_bottom'");
    target.rl_orderdetail_bottom = finder.castView(view, R.id.rl_orderdetail_bottom, "field 'rl_orderdetail_bottom'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_paymoney, "field 'tv_orderdetail_paymoney'");
    target.tv_orderdetail_paymoney = finder.castView(view, R.id.tv_orderdetail_paymoney, "field 'tv_orderdetail_paymoney'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_pass, "field 'tv_orderdetail_pass'");
    target.tv_orderdetail_pass = finder.castView(view, R.id.tv_orderdetail_pass, "field 'tv_orderdetail_pass'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_refuse, "field 'tv_orderdetail_refuse'");
    target.tv_orderdetail_refuse = finder.castView(view, R.id.tv_orderdetail_refuse, "field 'tv_orderdetail_refuse'");
    // The unbinder is returned only after all 28 fields have been assigned, so a caller holding it
    // knows the binding completed.
    return unbinder;
  }

  /**
   * Protected factory called once per bind. Overriding it is the way to attach a subclass unbinder
   * without copying bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps a reference to the bound activity until unbind is called. A null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends HotelOrderDetailActivity> implements Unbinder {
    /**
     * Not final because unbind sets it to null. That both drops the reference to the activity and
     * serves as the guard against a second unbind.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so that every unbind passes through the already-cleared check and the reset
     * of target, while subclasses can still change what is cleared by overriding unbind(T).
     */
    @Override public final void unbind() {
      // A second call finds target null and throws rather than touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields have been nulled, so an exception inside unbind(T) leaves
      // target set.
      target = null;
    }

    /**
     * Sets each of the 28 fields that bind assigned back to null. A field added to bind must also
     * be added here, or the activity keeps a reference to that view after unbinding.
     */
    protected void unbind(T target) {
      target.rl_orderdetail_title = null;
      target.rl_orderdetail_roomdetail = null;
      target.tbOrderdetail = null;
      target.tvOrderdetailName = null;
      target.tvOrderdetailAddress = null;
      target.tvOrderdetailMobile = null;
      target.ivOrderdetailLocation = null;
      target.tvOrderdetailVertify = null;
      target.tv_orderdetail_room = null;
      target.tvOrderdetailCheckin = null;
      target.tvOrderdetailCheckout = null;
      target.tvOrderdetailHownight = null;
      target.tvOrderdetailRoomset = null;
      target.tvOrderdetailRoomset2 = null;
      target.tvOrderdetailNumroom = null;
      target.iv_hotelorderdetail_mingxi = null;
      target.rl_hotelorderdetail_mingxi = null;
      target.slv_orderdetaillist = null;
      target.slv_vertify_orderdetaillist = null;
      target.tvOrderdetailAllmenoy = null;
      target.tvOrderdetailPp = null;
      target.tvOrderdetailPay = null;
      target.tvOrderdetailOrdernum = null;
      target.tvOrderdetailOrdertime = null;
      target.rl_orderdetail_bottom = null;
      target.tv_orderdetail_paymoney = null;
      target.tv_orderdetail_pass = null;
      target.tv_orderdetail_refuse = null;
    }
  }
}
