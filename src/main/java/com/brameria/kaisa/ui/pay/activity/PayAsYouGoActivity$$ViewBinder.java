/*
 * Connects PayAsYouGoActivity's annotated fields and click handler to its views. bind looks up
 * each view by id in the given source, casts it into the matching activity field, and gives the
 * three payment rows and the confirm button a debouncing listener that forwards to onClick. The
 * returned unbinder keeps those four views so that unbind can detach their listeners and null
 * every field, and it works only once.
 */
package com.brameria.kaisa.ui.pay.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.widget.TitleBar;

public class PayAsYouGoActivity$$ViewBinder<T extends PayAsYouGoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so each clickable view can be recorded on it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // text names the field in that failure's message.
        view = finder.findRequiredView(source, R.id.tb_payment_method, "field 'tbPaymentMethod'");
        target.tbPaymentMethod = finder.castView(view, R.id.tb_payment_method, "field 'tbPaymentMethod'");
        view = finder.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay'");
        target.cbAlipay = finder.castView(view, R.id.cb_alipay, "field 'cbAlipay'");
        view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
        target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
        // Kept on the unbinder so unbind can remove the listener through its own reference rather
        // than through the activity field.
        unbinder.rlAlipayView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on a row or on the confirm button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.cb_wxpay, "field 'cbWxpay'");
        target.cbWxpay = finder.castView(view, R.id.cb_wxpay, "field 'cbWxpay'");
        view = finder.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onClick'");
        target.rlWxpay = finder.castView(view, R.id.rl_wxpay, "field 'rlWxpay'");
        unbinder.rlWxpayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.cb_unionpay, "field 'cbUnionpay'");
        target.cbUnionpay = finder.castView(view, R.id.cb_unionpay, "field 'cbUnionpay'");
        view = finder.findRequiredView(source, R.id.rl_unionpay, "field 'rlUnionpay' and method 'onClick'");
        target.rlUnionpay = finder.castView(view, R.id.rl_unionpay, "field 'rlUnionpay'");
        unbinder.rlUnionpayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_comfirm_pay, "field 'tvComfirmPay' and method 'onClick'");
        target.tvComfirmPay = finder.castView(view, R.id.tv_comfirm_pay, "field 'tvComfirmPay'");
        unbinder.tvComfirmPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_totalPrice_pay, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tv_totalPrice_pay, "field 'tvTotalPrice'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder that clears further bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind runs, plus the four views that had listeners attached during
     * bind.
     */
    protected static class InnerUnbinder<T extends PayAsYouGoActivity> implements Unbinder {
        private T target;

        View rlAlipayView;

        View rlWxpayView;

        View rlUnionpayView;

        View tvComfirmPayView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, so a second call throws
            // instead of touching a cleared activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each listener is removed before the matching field is nulled, and the views themselves
         * stay referenced by this unbinder afterwards.
         */
        protected void unbind(T target) {
            target.tbPaymentMethod = null;
            target.cbAlipay = null;
            rlAlipayView.setOnClickListener(null);
            target.rlAlipay = null;
            target.cbWxpay = null;
            rlWxpayView.setOnClickListener(null);
            target.rlWxpay = null;
            target.cbUnionpay = null;
            rlUnionpayView.setOnClickListener(null);
            target.rlUnionpay = null;
            tvComfirmPayView.setOnClickListener(null);
            target.tvComfirmPay = null;
            target.tvTotalPrice = null;
        }
    }
}
