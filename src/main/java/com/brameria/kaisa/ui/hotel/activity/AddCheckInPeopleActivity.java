/*
 * Screen for entering one check-in person, which returns the entry to its caller as an activity
 * result. setContentLayout binds the views and reads the caller's "nPosition" extra, and initView
 * wires the title bar's right button and the two setting rows. The rows open
 * CheckinpeopletypeActivity and CostBelongtoActivity for results with request codes 101 and 102.
 * onActivityResult stores the returned codes in guest and costBelongto and shows matching labels.
 * The right button validates the three text fields, builds an RzrBean from them plus the stored
 * codes, and returns it with RESULT_OK.
 */
package com.brameria.kaisa.ui.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.util.VerifyCheck;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.hotel.bean.RzrBean;
import com.brameria.kaisa.widget.SettingView;

/**
 * 添加入住人界面
 *
 */
public class AddCheckInPeopleActivity extends BaseActivity {


    @BindView(R.id.tb_add_checkin)
    TitleBar tbAddCheckin;
    @BindView(R.id.tv_addcheckin_people)
    EditText tvAddcheckinPeople;
    @BindView(R.id.tv_addcheckin_phone)
    EditText tvAddcheckinPhone;
    @BindView(R.id.sv_addcheckin_peopletype)
    SettingView svAddcheckinPeopletype;
    @BindView(R.id.tv_addcheckin_no)
    EditText tvAddcheckinNo;
    @BindView(R.id.sv_addcheckin_fee)
    SettingView svAddcheckinFee;
    /**
     * Holds "1" or "2" as returned by CheckinpeopletypeActivity, and stays null until a type
     * result arrives.
     */
    private String guest;//入住人类型
    /**
     * Holds the code returned by CostBelongtoActivity, "1" to "4", and stays null until a result
     * arrives.
     */
    private String costBelongto;//费用归属
    /**
     * Read from the starting intent and echoed back unchanged under the same key; it is null when
     * the caller set no such extra.
     */
    private String nPosition;



    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_add_checkinpeople);
        // bind must follow setContentView, because the views are looked up in the content that
        // call just set.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            nPosition = intent.getStringExtra("nPosition");

        }
    }

    @Override
    public void initView() {
        tbAddCheckin.setTitle("添加入住人");
        tbAddCheckin.setBack(true);
        tbAddCheckin.setTitleRight("确定");


        tbAddCheckin.setOnRightclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure with a toast: empty name,
                // empty phone, empty number, then phone format. For example, a filled name with a
                // blank phone shows only the phone toast.
                String checkinName = tvAddcheckinPeople.getText().toString().trim();
                String checkinTel = tvAddcheckinPhone.getText().toString().trim();
                String checkinNO = tvAddcheckinNo.getText().toString().trim();
                if (TextUtils.isEmpty(checkinName)) {
                    showToast("请添加入住人");
                    return;
                }
                if (TextUtils.isEmpty(checkinTel)) {
                    showToast("请添写电话号码");
                    return;
                }
                if (TextUtils.isEmpty(checkinNO)) {
                    showToast("请填写项目编号");
                    return;
                }
                // The format is checked only after every field is non-empty, so a blank phone gets
                // the empty-phone message rather than a format error.
                if (!VerifyCheck.isMobilePhoneVerify(checkinTel)) {
                    showToast("手机号码格式错误");
                    return;
                }
                RzrBean rzrBean = new RzrBean();
                rzrBean.userId = "122444";
                rzrBean.email = "122444";
                rzrBean.userName = checkinName;
                rzrBean.tel = checkinTel;
                rzrBean.xmbh = checkinNO;
                // The cost code goes into both orgId and orgName, and type gets the guest code;
                // either can be null if its row was never used.
                rzrBean.orgId = costBelongto;
                rzrBean.orgName = costBelongto ;
                rzrBean.type = guest;
                // The bean travels in a Bundle as a Serializable under "rzrBean", while the name
                // is also sent as the plain "checkinname" extra and nPosition is passed back.
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("rzrBean", rzrBean);
                intent.putExtras(mBundle);
                intent.putExtra("checkinname", checkinName);
                intent.putExtra("nPosition", nPosition);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Both rows route to this activity's onClick, which tells them apart by view id.
        svAddcheckinPeopletype.setOnClickListener(this);
        svAddcheckinFee.setOnClickListener(this);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sv_addcheckin_peopletype:
                Intent intent = new Intent(AddCheckInPeopleActivity.this, CheckinpeopletypeActivity.class);
                // 101 must match the case in onActivityResult that reads the "guest" extra.
                startActivityForResult(intent, 101);
                break;
            case R.id.sv_addcheckin_fee:
                Intent intentcost = new Intent(AddCheckInPeopleActivity.this, CostBelongtoActivity.class);
                startActivityForResult(intentcost, 102);
                break;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as leaving with back, keep the earlier selection and
        // label.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    guest = data.getStringExtra("guest");
                    // Any other code, including null, is still stored in guest but leaves the
                    // label as it was.
                    if ("1".equals(guest)) {
                        svAddcheckinPeopletype.setRightContent("内宾", true);
                    } else if ("2".equals(guest)) {
                        svAddcheckinPeopletype.setRightContent("外宾", true);
                    }
                    break;
                case 102:
                    costBelongto = data.getStringExtra("costBelongto");
                    // Same pattern for cost codes "1" to "4": any other value is stored, but the
                    // shown label is kept.
                    if ("1".equals(costBelongto)) {
                        svAddcheckinFee.setRightContent("费用归属1", true);
                    } else if ("2".equals(costBelongto)) {
                        svAddcheckinFee.setRightContent("费用归属2", true);
                    } else if ("3".equals(costBelongto)) {
                        svAddcheckinFee.setRightContent("费用归属3", true);
                    } else if ("4".equals(costBelongto)) {
                        svAddcheckinFee.setRightContent("费用归属4", true);
                    }
                    break;
            }
        }
    }
}
