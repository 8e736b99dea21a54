/*
 * Butter Knife view binder for HotelIntroduceActivity. bind finds six required views in source by
 * resource ID, casts each to its field's type, and assigns it to the target. The Unbinder it
 * returns later sets those same six fields to null. The field-name strings passed to
 * findRequiredView and castView label the failing field when a lookup or cast fails.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.widget.ShowListView;

public class HotelIntroduceActivity$$ViewBinder<T extends HotelIntroduceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target until unbind
    // is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // A single local is reused for each lookup before it is cast into its field.
    View view;
    // The titleBar field is bound to the view with ID tv_hotel_introduce.
    view = finder.findRequiredView(source, R.id.tv_hotel_introduce, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.tv_hotel_introduce, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_availpolicy, "field 'tv_Availpolicy'");
    target.tv_Availpolicy = (TextView) finder.castView(view, R.id.tv_availpolicy, "field 'tv_Availpolicy'");
    view = finder.findRequiredView(source, R.id.tv_introduce_address, "field 'tv_IntroduceAddress'");
    target.tv_IntroduceAddress = (TextView) finder.castView(view, R.id.tv_introduce_address, "field 'tv_IntroduceAddress'");
    view = finder.findRequiredView(source, R.id.iv_hotelintroduce_map, "field 'iv_hotelintroduce_map'");
    target.iv_hotelintroduce_map = (ImageView) finder.castView(view, R.id.iv_hotelintroduce_map, "field 'iv_hotelintroduce_map'");
    view = finder.findRequiredView(source, R.id.tv_introduce_phone, "field 'tv_IntroducePhone'");
    target.tv_IntroducePhone = (TextView) finder.castView(view, R.id.tv_introduce_phone, "field 'tv_IntroducePhone'");
    view = finder.findRequiredView(source, R.id.sv_introduce_service, "field 'sv_IntroduceService'");
    target.sv_IntroduceService = (ShowListView) finder.castView(view, R.id.sv_introduce_service, "field 'sv_IntroduceService'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an InnerUnbinder subclass that clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HotelIntroduceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes unbind one-shot and releases the activity.
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns, so the two lists have to change together.
     */
    protected void unbind(T target) {
      target.titleBar = null;
      target.tv_Availpolicy = null;
      target.tv_IntroduceAddress = null;
      target.iv_hotelintroduce_map = null;
      target.tv_IntroducePhone = null;
      target.sv_IntroduceService = null;
    }
  }
}
