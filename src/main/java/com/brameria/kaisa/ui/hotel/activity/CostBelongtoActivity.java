/*
 * Lets the user pick one of four cost-ownership options from a radio group and returns it as the
 * "costBelongto" extra. The group's listener stores "1" to "4", matching the four buttons in
 * order, in the costBelongto field. The title bar's right button sends that value with RESULT_OK
 * and finishes. AddCheckInPeopleActivity starts it with request code 102 and turns the code into a
 * label.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.widget.TitleBar;

/**
 * 费用归属
 *
 */
public class CostBelongtoActivity extends BaseActivity {

    @BindView(R.id.tb_cost_belongto)
    TitleBar tbCostBelongto;
    @BindView(R.id.rb_cost_belongto1)
    RadioButton rbCostBelongto1;
    @BindView(R.id.rb_cost_belongto2)
    RadioButton rbCostBelongto2;
    @BindView(R.id.rb_cost_belongto3)
    RadioButton rbCostBelongto3;
    @BindView(R.id.rb_cost_belongto4)
    RadioButton rbCostBelongto4;
    @BindView(R.id.rg_costbt)
    RadioGroup rgCostbt;
    /**
     * Stays null until a button is checked, so confirming first sends a null extra.
     */
    private String  costBelongto;//费用归属


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_cost_belongto);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tbCostBelongto.setTitle("费用归属");
        tbCostBelongto.setBack(true);
        tbCostBelongto.setTitleRight("确定");
        tbCostBelongto.setOnRightclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Sends the most recent selection, since every check replaces costBelongto.
                intent.putExtra("costBelongto", costBelongto);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rgCostbt.setOnCheckedChangeListener(new CostBelongToListener());
    }

    class CostBelongToListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Ids other than the four buttons, such as the -1 a cleared RadioGroup reports, leave
            // costBelongto as it was.
            switch (checkedId) {
                case R.id.rb_cost_belongto1:
                    costBelongto = "1";
                    break;
                case R.id.rb_cost_belongto2:
                    costBelongto = "2";
                    break;
                case R.id.rb_cost_belongto3:
                    costBelongto = "3";
                    break;
                case R.id.rb_cost_belongto4:
                    costBelongto = "4";
                    break;
            }
        }
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {

    }
}
