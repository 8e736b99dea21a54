/*
 * Lets the user pick one date, or an outbound and return pair, on a day picker and hands the
 * result back to the caller. initView reads the intent extras, shows the return row only in
 * round-trip mode, and either starts from today or preselects a passed-in outbound date. The
 * picker calls back onDayOfMonthSelected: one-way mode returns the date at once, while round-trip
 * mode takes the first pick as outbound and the second as return. The chosen date reaches the
 * picker through the static DayPickerView.date before each refresh.
 */
package com.brameria.kaisa.ui.calendar.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.calendar.controller.DatePickerController;
import com.brameria.kaisa.ui.calendar.view.DayPickerView;

public class CalendarActivity extends BaseActivity implements DatePickerController {

    @BindView(R.id.tb_choose_daye)
    TitleBar titleBar;
    @BindView(R.id.tv_lab_go_date)
    TextView tvLabGoDate;
    @BindView(R.id.tv_go_date)
    TextView tvGoDate;
    @BindView(R.id.tv_indicator_go)
    TextView tvIndicatorGo;
    @BindView(R.id.tv_lab_return_date)
    TextView tvLabReturnDate;
    @BindView(R.id.tv_return_date)
    TextView tvReturnDate;
    @BindView(R.id.tv_indicator_return)
    TextView tvIndicatorReturn;
    @BindView(R.id.ll_select_return_date)
    LinearLayout llSelectReturnDate;
    @BindView(R.id.pickerView_choose_date)
    DayPickerView dayPickerView;
    @BindView(R.id.rl_go_date)
    RelativeLayout rlGoDate;
    @BindView(R.id.rl_return_date)
    RelativeLayout rlReturnDate;

    /**
     * True in round-trip mode. goDate and returnDate hold zero-padded year-month-day strings, and
     * a null or empty goDate means no outbound date has been chosen yet.
     */
    private boolean isReturn;
    private String goDate;
    private String returnDate;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_canlendar);
    }

    @Override
    public void initView() {
        // Binding must come first, because getArgs may set label text on the bound views.
        ButterKnife.bind(this);
        getArgs();
        titleBar.setBack(true);
        titleBar.setTitle(getString(R.string.choose_date));
        if (isReturn) {
            llSelectReturnDate.setVisibility(View.VISIBLE);
        } else {
            llSelectReturnDate.setVisibility(View.GONE);
        }
        dayPickerView.setController(this);
        // With no outbound date passed in, the picker centres on today and the return label stays
        // greyed until an outbound date is picked.
        if (StringUtil.isNullOrEmpty(goDate)) {
            setRetrunEnable(false);
            //当前日期
            DayPickerView.date = DateUtil.getCurrentDate();
            dayPickerView.refresh();
        } else {
            setRetrunEnable(true);
            selectGoDate();
        }
    }

    private void getArgs() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("args_isretrun")) {
                isReturn = intent.getBooleanExtra("args_isretrun", false);
            } else {
                isReturn = false;
            }
            if (intent.hasExtra("args_date")) {
                goDate = intent.getStringExtra("args_date");
            }
            // Only the presence of this extra matters: it relabels the two rows as check-in and
            // check-out.
            if (intent.hasExtra("hoteldate")) {
                tvLabGoDate.setText("入店日期");
                tvLabReturnDate.setText("离店日期");
            }

        }
    }

    @Override
    public void onNetChanged(boolean oldState, boolean newState) {

    }

    @Override
    public int getMaxYear() {
        // Lets the picker offer years up to one past the current year.
        return DateUtil.getCurrentYear() + 1;
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        //判断要去日期还是返回日期 或是 单程
        if (isReturn) {
            // The first pick in round-trip mode becomes the outbound date and enables the return
            // label; any later pick becomes the return date.
            if (StringUtil.isNullOrEmpty(goDate)) {
                goDate = returnDate(year, month, day);
                selectGoDate();
                setRetrunEnable(true);
            } else {
                returnDate = returnDate(year, month, day);
                selectReturnDate();
                LogUtil.log("选择日期" + goDate + "," + returnDate);
                // The result is delivered 500 ms later, after the return date is shown, as one
                // comma-joined string with the outbound date first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("date_round_trip",
                                goDate + "," + returnDate);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, 500);
            }
        } else {
            LogUtil.log("选择日期" + returnDate(year, month, day));
            // One-way mode returns the formatted date under date_one_way and closes immediately.
            Intent intent = new Intent();
            intent.putExtra("date_one_way",
                    returnDate(year, month, day));
            setResult(RESULT_OK, intent);
            finish();

        }
    }

    /**
     * Month arrives zero-based and is incremented, and each field is padded to two digits, so
     * month 8 with day 5 yields "-09-05" after the year.
     */
    private String returnDate(int year, int month, int day) {
        StringBuilder sb_date = new StringBuilder();
        sb_date.append(year)
                .append("-")
                .append((String.valueOf(month + 1).length() == 1) ? "0"
                        + String.valueOf(month + 1) : String
                        .valueOf(month + 1))
                .append("-")
                .append((String.valueOf(day).length() == 1) ? "0"
                        + String.valueOf(day) : String.valueOf(day));
        return sb_date.toString();
    }

    /**
     * 选择去程日期
     */
    private void selectGoDate() {
        // The picker reads this static field on refresh, so it must be set before refresh is
        // called.
        DayPickerView.date = goDate;
        dayPickerView.refresh();
        tvLabGoDate.setTextSize(12);
        tvGoDate.setTextSize(14);
        tvGoDate.setText(goDate);
        tvGoDate.setVisibility(View.VISIBLE);
        tvIndicatorGo.setVisibility(View.GONE);
        tvIndicatorReturn.setVisibility(View.VISIBLE);
    }

    /**
     * 恢复去程默认
     */
    private void refreshGoDate() {
        // Emptying goDate puts the screen back to picking an outbound date, since
        // onDayOfMonthSelected tests it for emptiness.
        goDate = "";
        DayPickerView.date = DateUtil.getCurrentDate();
        dayPickerView.restoreDefault();
        tvLabGoDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        tvGoDate.setVisibility(View.GONE);
        tvIndicatorGo.setVisibility(View.VISIBLE);
        tvIndicatorReturn.setVisibility(View.GONE);
    }

    /**
     * 选择返回日期
     */
    private void selectReturnDate() {
        tvLabReturnDate.setTextSize(12);
        tvReturnDate.setTextSize(14);
        tvReturnDate.setText(returnDate);
        tvReturnDate.setVisibility(View.VISIBLE);
        tvIndicatorGo.setVisibility(View.GONE);
        tvIndicatorReturn.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_go_date, R.id.rl_return_date})
    @Override
    public void onClick(View v) {
        // Only the outbound row acts, and only once an outbound date exists: it resets that date
        // and greys the return label.
        switch (v.getId()) {
            case R.id.rl_go_date:
                if (!StringUtil.isNullOrEmpty(goDate)) {
                    refreshGoDate();
                    setRetrunEnable(false);
                }
                break;
        }
    }

    /**
     * Only recolours the return label; it blocks neither taps nor picker selections.
     */
    private void setRetrunEnable(boolean enabled) {
        if (enabled) {
            tvLabReturnDate.setTextColor(getResources().getColor(
                    R.color.title_color));
        } else {
            tvLabReturnDate.setTextColor(getResources().getColor(
                    R.color.return_date_disable));
        }
    }
}
