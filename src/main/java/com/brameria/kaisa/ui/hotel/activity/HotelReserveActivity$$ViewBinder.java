/*
 * Connects four views of the hotel booking screen to fields on the activity, and can clear those
 * fields again. bind looks up each view by id through the Finder, casts it and stores it on the
 * target. findRequiredView fails if any of the four views is missing. bind then returns an
 * InnerUnbinder that holds the target. Calling unbind sets the same four fields to null.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;

public class HotelReserveActivity$$ViewBinder<T extends HotelReserveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tb_hotelreserve, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.tb_hotelreserve, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_resever_hotel_price, "field 'tvReseverHotelPrice'");
    target.tvReseverHotelPrice = finder.castView(view, R.id.tv_resever_hotel_price, "field 'tvReseverHotelPrice'");
    view = finder.findRequiredView(source, R.id.tv_reseverhotel_submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.tv_reseverhotel_submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.ll_reseverhotel_detail, "field 'llReseverhotelDetail'");
    target.llReseverhotelDetail = finder.castView(view, R.id.ll_reseverhotel_detail, "field 'llReseverhotelDetail'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return an InnerUnbinder subclass that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HotelReserveActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of doing nothing
      // quietly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBar = null;
      target.tvReseverHotelPrice = null;
      target.submit = null;
      target.llReseverhotelDetail = null;
    }
  }
}
