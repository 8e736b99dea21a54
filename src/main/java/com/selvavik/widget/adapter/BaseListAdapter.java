/*
 * Stores rows in a list and provides count, item and id lookups; subclasses supply getView.
 */
package com.selvavik.widget.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items; subclasses draw the rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected final Context context;
    private List<T> items = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> items) {
        // A null list becomes an empty one, so getCount and getItem never read null. A list that
        // is passed in is kept as is, so changing it later needs another setData call.
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so ids are not stable when items move.
        return position;
    }
}
