package com.huoli.widget.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The view holder the app's list adapters build on.
 */
public class ExtendBaseViewHolder extends BaseViewHolder {
    public ExtendBaseViewHolder(View view) {
        super(view);
    }
}
