/*
 * Base list adapter that keeps the rows in itemList; subclasses supply getView, while count, item
 * lookup and ids come from the list.
 */
package com.brameria.kaisa.framework.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器的基类，持有数据列表
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Never null: it starts empty, and setItemList replaces null with an empty list.
     */
    protected List<T> itemList = new ArrayList<>();

    public MyBaseAdapter(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getItemList() {
        return itemList;
    }

    /**
     * 替换数据并刷新
     */
    public void setItemList(List<T> itemList) {
        // The given list is kept, not copied, so later changes to it show after the next
        // notifyDataSetChanged.
        this.itemList = itemList == null ? new ArrayList<T>() : itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public T getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an item's id changes when it moves.
        return position;
    }
}
