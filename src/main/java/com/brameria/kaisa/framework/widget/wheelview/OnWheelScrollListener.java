package com.brameria.kaisa.framework.widget.wheelview;

/**
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollingStarted() method is called when the scrolling started.
 * <p>
 * The onScrollingFinished() method is called when the scrolling finished.
 * 
 */
public interface OnWheelScrollListener {
	/**
	 * 当滚动开始时调用
	 * 
	 * @param wheel
	 *            滚轮视图
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * 当滚动结束时调用
	 * 
	 * @param wheel
	 *            滚轮视图
	 */
	void onScrollingFinished(WheelView wheel);
}
