package com.brameria.kaisa.framework.widget.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮视图适配器接口
 * <p>
 * The getItem() must return a view represents an item in the wheel view.
 * The getItemsCount() returns the wheel items count. <br>
 * The registerDataSetObserver() should registers an observer on the underlying
 * data. <br>
 * The unregisterDataSetObserver() should unregisters the active observer from
 * the underlying data.
 */
public interface WheelViewAdapter {
    /**
     * 填充滚轮视图下的item
     * @param index 索引
     * @param cachedView 缓存的视图
     * @param parent 父视图
     * @return Wheel view item
     */
    View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 获取填充滚轮内容的空item
     * @param cachedView 缓存的视图
     * @param parent 父视图
     * @return 空的视图
     */
    View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 注册观察者
     * <p>观察者是来自数据本身。{@link DataSetObserver}的onChanged()方法在底层数据发生变化的时候被触发;</p>
     * <p>底部的数据是由onInvalidated()方法触发当数据不存在的时候。</p>
     * @param observer 监听器
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 解除注册数据观察者
     * @param observer 监听器
     */
    void unregisterDataSetObserver(DataSetObserver observer);

    /**
     * 获取滚轮视图中item的总数目
     */
    int getItemsCount();
}
