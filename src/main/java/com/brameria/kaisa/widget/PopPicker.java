/*
 * A popup with a non-cyclic wheel of PopPickerBean items, three visible at a time, plus cancel and
 * complete labels. A constructor sets the initial choice from a preset code or from the first
 * item. initView then inflates and binds the view, moves the wheel to that choice, and sizes the
 * window to full width and a third of the screen height. Scrolling updates result when the wheel
 * settles; complete passes the current result to the listener, cancel only notifies it, and
 * neither dismisses the popup.
 */
package com.brameria.kaisa.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.bean.PopPickerBean;
import com.brameria.kaisa.framework.util.DensityUtil;
import com.brameria.kaisa.framework.widget.wheelview.OnWheelScrollListener;
import com.brameria.kaisa.framework.widget.wheelview.WheelView;
import com.brameria.kaisa.framework.widget.wheelview.adapter.ArrayWheelAdapter;

public class PopPicker extends PopupWindow implements OnWheelScrollListener {

    private Activity mContext;
    @BindView(R.id.tv_cancel_pop_picker)
    TextView tvCancel;

    @BindView(R.id.tv_complete_pop_picker)
    TextView tvComplete;

    @BindView(R.id.wv_pop_picker)
    WheelView wheelView;

    /**
     * Holds the caller's array itself; onScrollingFinished indexes into it by the wheel position.
     */
    private PopPickerBean[] items;
    /**
     * With an empty array, the second constructor leaves this null and the first keeps its preset
     * bean; complete passes either one on.
     */
    private PopPickerBean result;

    /**
     * type 0 preselects the item with code 1 and type 1 the item with code 2; initView replaces it
     * with the matching array element, or the first one when that code is not offered.
     */
    public PopPicker(Activity mContext, PopPickerBean[] items, int type) {
        this.mContext = mContext;
        this.items = items;
        if (type == 0) {
            result = new PopPickerBean("公司月结", 1);
        } else if (type == 1) {
            result = new PopPickerBean("个人支付", 2);
        }
        initView();
    }

    public PopPicker(Activity mContext, PopPickerBean[] items) {
        this.mContext = mContext;

        this.items = items;
        // Guards an empty array; result then stays null, and both initView's loop and its fallback
        // are skipped.
        if (items.length > 0) {
            result = items[0];
        }
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_picker, null);
        setContentView(view);
        // Binding must follow the inflate and precede any use of wheelView below.
        ButterKnife.bind(this, view);

        ArrayWheelAdapter<PopPickerBean> stringArrayWheelAdapter = new ArrayWheelAdapter<>(mContext, items);
        wheelView.setViewAdapter(stringArrayWheelAdapter);
        // Items are matched by code, so if several share a code the last one is selected.
        boolean offered = false;
        for (int i = 0; i < items.length; i++) {
            if (result.code == items[i].code) {
                wheelView.setCurrentItem(i);
                result = items[i];
                offered = true;
            }
        }
        // A preset code that is not among the items falls back to the first item, so complete
        // never reports a method that was not offered.
        if (!offered && items.length > 0) {
            result = items[0];
        }

        wheelView.setCyclic(false);
        wheelView.setVisibleItems(3); // Number of items
        wheelView.addScrollingListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Integer division: a height of 1920 from DensityUtil.getHeight gives 640.
        setHeight(DensityUtil.getHeight(mContext) / 3);

        setBackgroundDrawable(mContext.getResources().getDrawable(
                R.color.transparent));
        setBackgroundDrawable(new BitmapDrawable());
        // Together with the background drawable, these let a touch outside the popup dismiss it,
        // and focusable lets it receive the back key.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        int currentItem = wheelView.getCurrentItem();
        // result changes only when scrolling settles, so a complete tap during a fling reports the
        // item from before it.
        result = items[currentItem];
    }

    @OnClick({R.id.tv_cancel_pop_picker, R.id.tv_complete_pop_picker})
    public void onClick(View view) {
        // Without a listener, both labels do nothing and the popup stays open.
        switch (view.getId()) {
            case R.id.tv_cancel_pop_picker:
                if (onCompleteListener != null) {
                    onCompleteListener.cancel();
                }
                break;
            case R.id.tv_complete_pop_picker:
                if (onCompleteListener != null) {
                    onCompleteListener.complete(result);
                }
                break;
        }
    }

    private OnCompleteListener onCompleteListener;

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener {

        void complete(PopPickerBean item);

        void cancel();

    }
}
