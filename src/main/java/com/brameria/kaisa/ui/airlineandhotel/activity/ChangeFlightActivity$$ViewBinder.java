/*
 * Binds ChangeFlightActivity's views by id onto its fields and sends taps on the two day-shift
 * labels and on the screen and two sort labels to the activity's onClick. bind finds each required
 * view in the source, casts it to the field's type and stores it on the target. For the clickable
 * views it also keeps the view in an InnerUnbinder. unbind later clears those listeners and every
 * bound field, and it may run once per bind: a second call finds the target already cleared and
 * throws.
 */
package com.brameria.kaisa.ui.airlineandhotel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;

public class ChangeFlightActivity$$ViewBinder<T extends com.brameria.kaisa.ui.airlineandhotel.activity.ChangeFlightActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted description names the
    // field in that failure, so each id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tb_change_flight, "field 'mTb'");
    // castView fails the same way if the view found is not of the field's declared type.
    target.mTb = (TitleBar) finder.castView(view, R.id.tb_change_flight, "field 'mTb'");
    view = finder.findRequiredView(source, R.id.tv_beforeOneDay_change_flight, "field 'mTvBeforeOneDay' and method 'onClick'");
    target.mTvBeforeOneDay = (TextView) finder.castView(view, R.id.tv_beforeOneDay_change_flight, "field 'mTvBeforeOneDay'");
    // The view is kept on the unbinder so unbind can remove its click listener without looking the
    // id up again.
    unbinder.viewBeforeOneDay = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a fast double tap does not shift the day twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_change_flight, "field 'mTvDate'");
    target.mTvDate = (TextView) finder.castView(view, R.id.tv_date_change_flight, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_affterOneDay_change_flight, "field 'mTvAffterOneDay' and method 'onClick'");
    target.mTvAffterOneDay = (TextView) finder.castView(view, R.id.tv_affterOneDay_change_flight, "field 'mTvAffterOneDay'");
    unbinder.viewAffterOneDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_change_flight, "field 'mListView'");
    target.mListView = (XRecyclerView) finder.castView(view, R.id.lv_change_flight, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.img_screen_change_flight, "field 'mImgScreen' and method 'onClick'");
    // mImgScreen is bound as a TextView, so the view with this id in the layout must be a TextView
    // despite the img prefix.
    target.mImgScreen = (TextView) finder.castView(view, R.id.img_screen_change_flight, "field 'mImgScreen'");
    unbinder.viewImgScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_timeOrderBy_change_flight, "field 'mImgTimeOrderBy' and method 'onClick'");
    target.mImgTimeOrderBy = (TextView) finder.castView(view, R.id.img_timeOrderBy_change_flight, "field 'mImgTimeOrderBy'");
    unbinder.viewImgTimeOrderBy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_priceOrderBy_change_flight, "field 'mImgPriceOrderBy' and method 'onClick'");
    target.mImgPriceOrderBy = (TextView) finder.castView(view, R.id.img_priceOrderBy_change_flight, "field 'mImgPriceOrderBy'");
    unbinder.viewImgPriceOrderBy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_change_flight, "field 'mLlBottomChangeFlight'");
    target.mLlBottomChangeFlight = (LinearLayout) finder.castView(view, R.id.ll_bottom_change_flight, "field 'mLlBottomChangeFlight'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five clickable views needed to undo this binding.
   */
  protected static class InnerUnbinder<T extends com.brameria.kaisa.ui.airlineandhotel.activity.ChangeFlightActivity> implements Unbinder {
    private T target;

    View viewBeforeOneDay;

    View viewAffterOneDay;

    View viewImgScreen;

    View viewImgTimeOrderBy;

    View viewImgPriceOrderBy;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after the first call, so calling unbind twice throws IllegalStateException
     * instead of touching the views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each click listener is cleared before its field is nulled, so those views no longer refer
     * back to the activity through their listeners; fields without a listener are just nulled.
     */
    protected void unbind(T target) {
      target.mTb = null;
      viewBeforeOneDay.setOnClickListener(null);
      target.mTvBeforeOneDay = null;
      target.mTvDate = null;
      viewAffterOneDay.setOnClickListener(null);
      target.mTvAffterOneDay = null;
      target.mListView = null;
      viewImgScreen.setOnClickListener(null);
      target.mImgScreen = null;
      viewImgTimeOrderBy.setOnClickListener(null);
      target.mImgTimeOrderBy = null;
      viewImgPriceOrderBy.setOnClickListener(null);
      target.mImgPriceOrderBy = null;
      target.mLlBottomChangeFlight = null;
    }
  }
}
