/*
 * Holds a payment deadline and reports how many whole seconds remain until it; getRemainInterval
 * returns the same value as getGap.
 */
package com.selvavik.control.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brameria.kaisa.R;

import java.util.Calendar;
import java.util.Date;

public class TicketPayPromptView extends LinearLayout {

	public TicketPayPromptView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int textColor = getResources().getColor(R.color.hb_gray_tip_color);
	}

	/**
	 * 获得时间间隔
	 */
	public int getGap() {
		int gap = 0;
		// With no deadline set, the resulting NullPointerException is caught and 0 is returned.
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(new Date());
			// Integer division truncates: a deadline 90,500 ms ahead gives 90, and a past deadline
			// is clamped to 0.
			gap = (int) ((deadline.getTimeInMillis() - cal.getTimeInMillis()) / 1000L);
			if (gap < 0) {
				gap = 0;
			}
		} catch (Exception e) {
		}
		return gap;
	}

	/**
	 * 获得剩余时间间隔
	 */
	public int getRemainInterval() {
		return getGap();
	}

	private Calendar deadline;

	/**
	 * 设置支付截止时间
	 */
	public void setDeadline(Calendar deadline) {
		this.deadline = deadline;
	}

	public void setOnTimeupListener(OnTimeupListener listener) {
	}

	public interface OnTimeupListener {
	}
}
