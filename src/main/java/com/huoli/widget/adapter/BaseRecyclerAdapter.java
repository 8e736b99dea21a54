/*
 * Adds one selected row index to BaseQuickAdapter; subclasses decide how a row shows it.
 */
package com.huoli.widget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huoli.widget.adapter.holder.ExtendBaseViewHolder;

import java.util.List;

/**
 * A list adapter with one selected row (a tap selects it).
 */
public abstract class BaseRecyclerAdapter<T, K extends ExtendBaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * Starts at the first row, and is never checked against the data's size.
     */
    private int selectedPosition = 0;

    public BaseRecyclerAdapter(List<T> data) {
        super(data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws every row, because the previously selected position is not kept.
        notifyDataSetChanged();
    }
}
