/*
 * Offers three sort options as radio buttons and reports the pick as "1", "2" or "3" through a
 * two-string callback whose second argument is null. The constructor stores the previous choice
 * before init, and init checks and highlights the matching button; a null or unrecognised value
 * leaves all three unchecked. Picking a button recolours all three, reports the number and closes
 * the dialog at once, while the submit text only closes it.
 */
package com.brameria.kaisa.ui.hotel.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.ui.hotel.Callback.ContentCallBack_2;

/**
 * 排序弹出框
 */
public class RecommendSortDialog extends Dialog implements View.OnClickListener {
    private ContentCallBack_2 callBack;
    private View view;
    private RadioGroup radiogroup_sortSelect;
    private Context context;
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private RadioButton radioButton3;
    private TextView tv_recommendsort_submit;
    /**
     * The previous choice, matched as a string in init's switch; any value other than "1", "2" or
     * "3" selects nothing.
     */
    private String sortPosition;

    // 渲染布局
    public RecommendSortDialog(Context context, ContentCallBack_2 cBack, String position) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.callBack = cBack;
        this.sortPosition = position;
        view = View.inflate(context, R.layout.dialog_recommendsort, null);
        init(view);
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void init(View view) {
        radiogroup_sortSelect = (RadioGroup) view.findViewById(R.id.radiogroup_sortSelect);
        radioButton1 = (RadioButton) view.findViewById(R.id.radioButton1);
        radioButton2 = (RadioButton) view.findViewById(R.id.radioButton2);
        radioButton3 = (RadioButton) view.findViewById(R.id.radioButton3);
        tv_recommendsort_submit = (TextView) view.findViewById(R.id.tv_recommendsort_submit);
        tv_recommendsort_submit.setOnClickListener(this);
        // The null check is needed because a switch on a null String throws NullPointerException.
        if (sortPosition != null) {
            switch (sortPosition) {
                case "1":
                    radioButton1.setChecked(true);
                    // Only the restored button is recoloured here; the other two keep whatever
                    // colour the layout gives them.
                    radioButton1.setTextColor(context.getResources().getColor(R.color.title_color));
                    break;
                case "2":
                    radioButton2.setChecked(true);
                    radioButton2.setTextColor(context.getResources().getColor(R.color.title_color));
                    break;
                case "3":
                    radioButton3.setChecked(true);
                    radioButton3.setTextColor(context.getResources().getColor(R.color.title_color));
                    break;
            }
        }
        // The listener is attached after the saved choice is restored, so reopening the dialog
        // reports nothing until the user picks.
        radiogroup_sortSelect.setOnCheckedChangeListener(new SortListener());
    }

    @Override
    public void onClick(View v) {
        // Submit only closes the dialog. The choice has already been reported by the change
        // listener, and nothing is reported if the user never changed it.
        switch (v.getId()) {
            case R.id.tv_recommendsort_submit:
                this.dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * 排序选择
     */
    class SortListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each case sets the picked button to title_color and the other two to ks_wrold_gray2,
            // so exactly one button stands out. Picking radioButton2, for example, sends ("2",
            // null) and closes the dialog. Tapping the button that is already checked fires no
            // change, so that tap neither reports nor closes.
            switch (checkedId) {
                case R.id.radioButton1:
                    radioButton1.setTextColor(context.getResources().getColor(R.color.title_color));
                    radioButton2.setTextColor(context.getResources().getColor(R.color.ks_wrold_gray2));
                    radioButton3.setTextColor(context.getResources().getColor(R.color.ks_wrold_gray2));
                    callBack.onCommit("1",null);
                    RecommendSortDialog.this.dismiss();
                    break;
                case R.id.radioButton2:
                    radioButton1.setTextColor(context.getResources().getColor(R.color.ks_wrold_gray2));
                    radioButton2.setTextColor(context.getResources().getColor(R.color.title_color));
                    radioButton3.setTextColor(context.getResources().getColor(R.color.ks_wrold_gray2));
                    callBack.onCommit("2",null);
                    RecommendSortDialog.this.dismiss();
                    break;
                case R.id.radioButton3:
                    radioButton1.setTextColor(context.getResources().getColor(R.color.ks_wrold_gray2));
                    radioButton2.setTextColor(context.getResources().getColor(R.color.ks_wrold_gray2));
                    radioButton3.setTextColor(context.getResources().getColor(R.color.title_color));
                    callBack.onCommit("3",null);
                    RecommendSortDialog.this.dismiss();
                    break;
            }
        }
    }

}
