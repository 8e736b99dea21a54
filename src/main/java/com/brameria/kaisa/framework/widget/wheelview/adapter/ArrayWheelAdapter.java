/*
 * Supplies wheel rows from an array, each a black centered TextView showing the item's
 * String.valueOf text, with a blank TextView for padding rows.
 */
package com.brameria.kaisa.framework.widget.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 以数组为数据的滚轮适配器，每项显示 toString()
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private Context context;
    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        // The array is kept by reference, so later changes to it appear at the next rebuild.
        this.items = items;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        TextView tv = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        // No bounds check here; WheelView only asks for indices from 0 to count-1.
        tv.setText(String.valueOf(items[index]));
        return tv;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        return new TextView(context);
    }

    /**
     * Observers are ignored, so nothing is pushed to the wheel when the data changes.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }
}
