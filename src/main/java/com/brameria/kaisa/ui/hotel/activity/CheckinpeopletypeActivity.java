/*
 * Lets the user pick a check-in person type from a radio group and returns it as the "guest"
 * extra. The group's listener records "1" for the first button and "2" for the second in the guest
 * field. The title bar's right button sends whatever guest holds with RESULT_OK and finishes.
 * AddCheckInPeopleActivity starts it with request code 101 and maps the codes to labels.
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
 * 入住人类型界面
 * <p>
 * 1----内宾/2-----外宾
 */
public class CheckinpeopletypeActivity extends BaseActivity {

    @BindView(R.id.tb_checkin_peopletype)
    TitleBar tbCheckinPeopletype;
    @BindView(R.id.rb_people_withinguest)
    RadioButton rbPeopleWithinguest;
    @BindView(R.id.rb_people_withoutguest)
    RadioButton rbPeopleWithoutguest;
    @BindView(R.id.rg_guest)
    RadioGroup rgGuest;
    /**
     * Stays null until a button is checked, so confirming first returns a null "guest" extra.
     */
    private String guest;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_checkinpeopletype);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tbCheckinPeopletype.setTitle("入住人类型");
        tbCheckinPeopletype.setBack(true);
        tbCheckinPeopletype.setTitleRight("确定");
        tbCheckinPeopletype.setOnRightclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Sends the last recorded choice, since each check overwrites guest and only the
                // final one counts.
                intent.putExtra("guest", guest);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rgGuest.setOnCheckedChangeListener(new CheckinPeopleTypeListener());
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {

    }

    class CheckinPeopleTypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Any other id leaves guest unchanged, including the -1 that RadioGroup reports when
            // its check is cleared.
            switch (checkedId) {
                case R.id.rb_people_withinguest:
                    guest = "1";
                    break;
                case R.id.rb_people_withoutguest:
                    guest = "2";
                    break;
            }
        }
    }
}
