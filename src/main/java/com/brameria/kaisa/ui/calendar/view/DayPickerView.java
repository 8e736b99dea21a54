/*
 * RecyclerView calendar that lists one block per month, each built in code as a title, a weekday
 * header and rows of seven day cells. The static date, or DateUtil.getCurrentDate() when it is
 * null, sets the earliest selectable day; earlier days are grey and not clickable, and that day
 * itself gets a fixed background colour with white text. A DatePickerController, which
 * setController installs before creating the adapter, supplies the last year and receives each
 * tapped day.
 */
package com.brameria.kaisa.ui.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.ui.calendar.controller.DatePickerController;

import java.util.Calendar;

/**
 * 日历：从本月到 getMaxYear 年底，每月一块；早于 date 的日子不能选，date 当天高亮
 */
public class DayPickerView extends RecyclerView {

    /**
     * 可选的最早日期，yyyy-MM-dd
     */
    public static String date;

    /**
     * Sunday first, matching Calendar.DAY_OF_WEEK where Sunday is 1, so the blank-cell offset
     * below lines up with these headers.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private DatePickerController controller;
    /**
     * Pinned to day 1 of the current month and never changed later; each position adds months to a
     * clone, which stays on day 1, so its DAY_OF_WEEK is the weekday the month starts on.
     */
    private final Calendar firstMonth = Calendar.getInstance();

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        firstMonth.set(Calendar.DAY_OF_MONTH, 1);
    }

    public void setController(DatePickerController controller) {
        this.controller = controller;
        // The adapter is made only here, because its item count calls controller.getMaxYear and
        // would fail with no controller.
        setAdapter(new MonthAdapter());
    }

    public void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void restoreDefault() {
        refresh();
        scrollToPosition(0);
    }

    private class MonthAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // Months from the current one through December of the last year: with March as the
            // first month (MONTH 2) and a last year one ahead, 12 + 12 - 2 = 22.
            int months = (controller.getMaxYear() - firstMonth.get(Calendar.YEAR)) * 12
                    + 12 - firstMonth.get(Calendar.MONTH);
            // At least one month is shown even when the last year is before the current one.
            return Math.max(months, 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout month = new LinearLayout(parent.getContext());
            month.setOrientation(LinearLayout.VERTICAL);
            month.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(month) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LinearLayout month = (LinearLayout) holder.itemView;
            // Holders are recycled, so the old rows are cleared before the month is rebuilt.
            month.removeAllViews();
            Calendar c = (Calendar) firstMonth.clone();
            c.add(Calendar.MONTH, position);
            final int year = c.get(Calendar.YEAR);
            final int monthOfYear = c.get(Calendar.MONTH);
            TextView title = new TextView(getContext());
            title.setText(year + "年" + (monthOfYear + 1) + "月");
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 16, 0, 16);
            month.addView(title);
            LinearLayout row = newRow(month);
            for (String w : WEEK) {
                row.addView(cell(w, null, Color.GRAY));
            }
            // Parsed once per month; comparing each day's value with it decides enabled, disabled
            // and highlighted.
            long min = DateUtil.getTimeLong(date == null ? DateUtil.getCurrentDate() : date);
            // Blank cells before day 1: a month starting on Wednesday (DAY_OF_WEEK 4) gets three.
            int offset = c.get(Calendar.DAY_OF_WEEK) - 1;
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            row = newRow(month);
            for (int i = 0; i < offset; i++) {
                row.addView(cell("", null, Color.BLACK));
            }
            for (int day = 1; day <= days; day++) {
                // A new row starts whenever the current one holds seven cells.
                if (row.getChildCount() == 7) {
                    row = newRow(month);
                }
                c.set(Calendar.DAY_OF_MONTH, day);
                long time = DateUtil.getTimeLong(DateUtil.getCalendar(c));
                boolean enabled = time >= min;
                final int dayOfMonth = day;
                TextView tv = cell(String.valueOf(day), enabled ? new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // monthOfYear is zero-based as in Calendar, so January is passed as 0.
                        controller.onDayOfMonthSelected(year, monthOfYear, dayOfMonth);
                    }
                } : null, enabled ? Color.BLACK : Color.LTGRAY);
                if (time == min) {
                    tv.setBackgroundColor(Color.parseColor("#1E88E5"));
                    tv.setTextColor(Color.WHITE);
                }
                row.addView(tv);
            }
            // Pads the last row so its cells keep one seventh of the width.
            while (row.getChildCount() < 7) {
                row.addView(cell("", null, Color.BLACK));
            }
        }

        private LinearLayout newRow(LinearLayout month) {
            LinearLayout row = new LinearLayout(getContext());
            month.addView(row);
            return row;
        }

        private TextView cell(String text, OnClickListener listener, int color) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 12, 0, 12);
            tv.setEnabled(listener != null);
            tv.setOnClickListener(listener);
            // Zero width with weight 1 splits each row into equal columns.
            tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return tv;
        }
    }
}
