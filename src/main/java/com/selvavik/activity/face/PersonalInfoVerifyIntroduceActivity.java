/*
 * Checks that the caller passed a non-empty name, ID number and business number, then shows an
 * introduction text with the name colored. Its EXTRA_ constants are also the keys
 * CertificateCardVerifyActivity and LivenessResultActivity read their inputs from.
 */
package com.selvavik.activity.face;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.hb.module.core.util.Constants;
import com.huoli.common.tool.ToastUtil;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.BaseActivity;

public class PersonalInfoVerifyIntroduceActivity extends BaseActivity {

    /**
     * Each key joins Constants.PREFIX, the class name and a suffix, so it cannot collide with the
     * EXTRA_ keys of LivenessResultActivity.
     */
    public static final String EXTRA_AUTH_TYPE = Constants.PREFIX + ".PersonalInfoVerifyIntroduceActivity.INTENT_EXTRA_AUTH_TYPE";
    public static final String EXTRA_ID_NAME = Constants.PREFIX + ".PersonalInfoVerifyIntroduceActivity.INTENT_EXTRA_ID_NAME";
    public static final String EXTRA_ID_NUMBER = Constants.PREFIX + ".PersonalInfoVerifyIntroduceActivity.INTENT_EXTRA_ID_NUMBER";
    public static final String EXTRA_BUSINESS_NUMBER = Constants.PREFIX + ".PersonalInfoVerifyIntroduceActivity.INTENT_EXTRA_BUSINESS_NUMBER";
    public static final String EXTRA_ACTION_TIMEOUT = Constants.PREFIX + ".PersonalInfoVerifyIntroduceActivity.INTENT_EXTRA_ACTION_TIMEOUT";
    public static final String EXTRA_ACTION_COUNT = Constants.PREFIX + ".PersonalInfoVerifyIntroduceActivity.INTENT_EXTRA_ACTION_COUNT";
    public static final String EXTRA_RANDOM_ACTION = Constants.PREFIX + ".PersonalInfoVerifyIntroduceActivity.INTENT_EXTRA_RANDOM_ACTION";

    String idName;
    String idNumber;
    String businessNumber;

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                startVerification();
                break;
        }
    }

    private void startVerification() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.hb_personal_verify_introduce_activity;
    }

    @Override
    protected boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    protected boolean readExtras(Bundle extras, Bundle savedValues) {
        if (extras.containsKey(EXTRA_AUTH_TYPE)) {
            extras.getString(EXTRA_AUTH_TYPE);
        }
        if (extras.containsKey(EXTRA_ID_NAME)) {
            idName = extras.getString(EXTRA_ID_NAME);
        } else {
            return false;
        }
        if (TextUtils.isEmpty(idName)){
            ToastUtil.show("参数有误！",this.getSelfContext());
            return false;
        }
        if (extras.containsKey(EXTRA_ID_NUMBER)) {
            idNumber = extras.getString(EXTRA_ID_NUMBER);
        } else {
            return false;
        }
        if (TextUtils.isEmpty(idNumber)){
            ToastUtil.show("参数有误！",this.getSelfContext());
            return false;
        }
        if (extras.containsKey(EXTRA_BUSINESS_NUMBER)) {
            businessNumber = extras.getString(EXTRA_BUSINESS_NUMBER);
        } else {
            return false;
        }
        if (TextUtils.isEmpty(businessNumber)){
            ToastUtil.show("参数有误！",this.getSelfContext());
            return false;
        }
        if (extras.containsKey(EXTRA_ACTION_TIMEOUT)) {
            extras.getString(EXTRA_ACTION_TIMEOUT);
        }
        if (extras.containsKey(EXTRA_ACTION_COUNT)) {
            extras.getString(EXTRA_ACTION_COUNT);
        }
        if (extras.containsKey(EXTRA_RANDOM_ACTION)) {
            extras.getString(EXTRA_RANDOM_ACTION);
        }
        return true;
    }

    @Override
    protected void initViews(Bundle savedValues, View contentView) {
        super.initViews(savedValues, contentView);
        getTitleBar().setTitle("身份信息核验");
        TextView introduceTipView = (TextView) findViewById(R.id.tv_introduce_tip);
        TextView startButton = (TextView) findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);
        // idName fills the format argument of face_introduce_tip. It is non-empty here because
        // readExtras rejects an empty name.
        SpannableString spannableString = new SpannableString(getString(R.string.face_introduce_tip, idName));
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.hb_color_title_bg_blue));
        // The colored range starts at the fixed index 28 and is as long as the name, so a
        // three-character name colors indexes 28 to 30. The formatted text must be at least 28
        // plus the name length characters long, or setSpan throws.
        spannableString.setSpan(span, 28, 28 + idName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        introduceTipView.setText(spannableString);

    }


}
