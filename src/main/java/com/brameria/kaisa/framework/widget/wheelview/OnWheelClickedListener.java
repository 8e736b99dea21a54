package com.brameria.kaisa.framework.widget.wheelview;

/**
 * Wheel item click listener interface.
 * <p>The onItemClicked() method is called whenever a wheel item is clicked
 */
public interface OnWheelClickedListener {
    /**
     * 当item被点击时调用.
     * @param wheel 滚轮视图
     * @param itemIndex item的索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
