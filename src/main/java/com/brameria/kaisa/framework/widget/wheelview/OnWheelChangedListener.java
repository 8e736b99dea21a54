package com.brameria.kaisa.framework.widget.wheelview;

/**
 * Wheel changed listener interface. 
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <ul>
 * <li> New Wheel position is set</li>
 * </ul>
 */
public interface OnWheelChangedListener {
    /**
     * 当滚轮当前位置发生改变时调用.
     * @param wheel 滚轮视图
     * @param oldValue 旧的值
     * @param newValue 新的值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
