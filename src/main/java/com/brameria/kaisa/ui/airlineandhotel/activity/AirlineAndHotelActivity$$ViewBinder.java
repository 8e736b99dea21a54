/*
 * Binds AirlineAndHotelActivity's views. bind looks up each view by id in the source and casts it
 * into the matching target field. For nine of them it also installs a debounced click listener
 * that forwards to the target's single onClick. The returned InnerUnbinder keeps those nine views,
 * so unbind can detach their listeners and null every bound field. Unbinding works once; a second
 * call throws.
 */
package com.brameria.kaisa.ui.airlineandhotel.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;

/**
 * ButterKnife binder for AirlineAndHotelActivity, written by hand in the generated form. The field
 * descriptions are used in the error raised when a required view id is missing from the layout.
 */
public class AirlineAndHotelActivity$$ViewBinder<T extends com.brameria.kaisa.ui.airlineandhotel.activity.AirlineAndHotelActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The tab layout is bound as a field only, with no click handler.
    view = finder.findRequiredView(source, R.id.tab_airline_and_hotel, "field 'mTab'");
    // castView converts the found view to the field's type, using the same description in its
    // error if the type does not match.
    target.mTab = (TabLayout) finder.castView(view, R.id.tab_airline_and_hotel, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.tv_detCity_air_and_hotel, "field 'mTvDetCity' and method 'onClick'");
    target.mTvDetCity = (TextView) finder.castView(view, R.id.tv_detCity_air_and_hotel, "field 'mTvDetCity'");
    // Kept on the unbinder because unbind needs the view itself to clear its listener.
    unbinder.viewTvDetCity = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every handler passes the clicked view, so onClick has to tell the nine views apart by
        // that view.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orgCity_air_and_hotel, "field 'mTvOrgCity' and method 'onClick'");
    target.mTvOrgCity = (TextView) finder.castView(view, R.id.tv_orgCity_air_and_hotel, "field 'mTvOrgCity'");
    unbinder.viewTvOrgCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_change_air_and_hotel, "field 'mImgChange' and method 'onClick'");
    target.mImgChange = (ImageView) finder.castView(view, R.id.img_change_air_and_hotel, "field 'mImgChange'");
    unbinder.viewImgChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_startTime_air_and_hotel, "field 'mTvStartTimeAir' and method 'onClick'");
    target.mTvStartTimeAir = (TextView) finder.castView(view, R.id.tv_startTime_air_and_hotel, "field 'mTvStartTimeAir'");
    unbinder.viewTvStartTimeAir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_hotelstar_airline_and_hotel, "field 'mLayoutHotel' and method 'onClick'");
    target.mLayoutHotel = (LinearLayout) finder.castView(view, R.id.layout_hotelstar_airline_and_hotel, "field 'mLayoutHotel'");
    unbinder.viewLayoutHotel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The star, people and room labels are bound without listeners; clicks go to the hotel, people
    // and room layouts instead.
    view = finder.findRequiredView(source, R.id.tv_hotelstar_airline_and_hotel, "field 'mTvHotelstar'");
    target.mTvHotelstar = (TextView) finder.castView(view, R.id.tv_hotelstar_airline_and_hotel, "field 'mTvHotelstar'");
    view = finder.findRequiredView(source, R.id.layout_people_airline_and_hotel, "field 'mLayoutPeopleNumber' and method 'onClick'");
    target.mLayoutPeopleNumber = (LinearLayout) finder.castView(view, R.id.layout_people_airline_and_hotel, "field 'mLayoutPeopleNumber'");
    unbinder.viewLayoutPeopleNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_people_airline_and_hotel, "field 'mTvPeopleNnmber'");
    target.mTvPeopleNnmber = (TextView) finder.castView(view, R.id.tv_people_airline_and_hotel, "field 'mTvPeopleNnmber'");
    view = finder.findRequiredView(source, R.id.layout_room_airline_and_hotel, "field 'mLayoutRoomNumber' and method 'onClick'");
    target.mLayoutRoomNumber = (LinearLayout) finder.castView(view, R.id.layout_room_airline_and_hotel, "field 'mLayoutRoomNumber'");
    unbinder.viewLayoutRoomNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_room_airline_and_hotel, "field 'mTvRoomNumber'");
    target.mTvRoomNumber = (TextView) finder.castView(view, R.id.tv_room_airline_and_hotel, "field 'mTvRoomNumber'");
    view = finder.findRequiredView(source, R.id.tv_returnTime_air_and_hotel, "field 'mTvReturnTimeAir' and method 'onClick'");
    target.mTvReturnTimeAir = (TextView) finder.castView(view, R.id.tv_returnTime_air_and_hotel, "field 'mTvReturnTimeAir'");
    unbinder.viewTvReturnTimeAir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_query_air_and_hotel, "field 'mTvQuery' and method 'onClick'");
    target.mTvQuery = (TextView) finder.castView(view, R.id.tv_query_air_and_hotel, "field 'mTvQuery'");
    unbinder.viewTvQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller holds this to undo the bindings.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the nine views whose listeners it must clear.
   */
  protected static class InnerUnbinder<T extends com.brameria.kaisa.ui.airlineandhotel.activity.AirlineAndHotelActivity> implements Unbinder {
    private T target;

    View viewTvDetCity;

    View viewTvOrgCity;

    View viewImgChange;

    View viewTvStartTimeAir;

    View viewLayoutHotel;

    View viewLayoutPeopleNumber;

    View viewLayoutRoomNumber;

    View viewTvReturnTimeAir;

    View viewTvQuery;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind fails fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference also marks this unbinder as used.
      target = null;
    }

    /**
     * Protected so a subclass can clear its own bindings as well; it runs before the target is
     * dropped.
     */
    protected void unbind(T target) {
      target.mTab = null;
      // Each listener is removed through its stored view, then the matching field is nulled.
      viewTvDetCity.setOnClickListener(null);
      target.mTvDetCity = null;
      viewTvOrgCity.setOnClickListener(null);
      target.mTvOrgCity = null;
      viewImgChange.setOnClickListener(null);
      target.mImgChange = null;
      viewTvStartTimeAir.setOnClickListener(null);
      target.mTvStartTimeAir = null;
      viewLayoutHotel.setOnClickListener(null);
      target.mLayoutHotel = null;
      // Field-only views just have their fields nulled.
      target.mTvHotelstar = null;
      viewLayoutPeopleNumber.setOnClickListener(null);
      target.mLayoutPeopleNumber = null;
      target.mTvPeopleNnmber = null;
      viewLayoutRoomNumber.setOnClickListener(null);
      target.mLayoutRoomNumber = null;
      target.mTvRoomNumber = null;
      viewTvReturnTimeAir.setOnClickListener(null);
      target.mTvReturnTimeAir = null;
      viewTvQuery.setOnClickListener(null);
      target.mTvQuery = null;
    }
  }
}
