/*
 * Changes the password of the logged-in user. onClick accepts only the submit button and requires
 * both fields to be filled and equal. It then sends the user's mobile number with the new password
 * twice through the forget-password request. Success shows a toast and closes the screen; failure
 * shows a toast and stays.
 */
package com.brameria.kaisa.ui.login.activity;

import android.view.View;
import android.widget.EditText;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.bean.SubBaseResponse;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.TitleBar;

/**
 * 修改密码：新密码输入两次，一致才提交
 */
public class PwdSetActivity extends BaseActivity {

    private EditText etPwd;
    private EditText etPwdAgain;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_pwd_set);
    }

    @Override
    public void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_pwd_set);
        titleBar.setTitle("修改密码");
        titleBar.setBack(true);
        etPwd = (EditText) findViewById(R.id.et_pwd_set);
        etPwdAgain = (EditText) findViewById(R.id.et_pwd_again_set);
        findViewById(R.id.btn_pwd_set).setOnClickListener(this);
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isNetAvailable) {

    }

    @Override
    public void onClick(View v) {
        // Any other clicked view is ignored.
        if (v.getId() != R.id.btn_pwd_set) {
            return;
        }
        String pwd = etPwd.getText().toString();
        String pwdAgain = etPwdAgain.getText().toString();
        // Passwords are not trimmed, so they are compared and sent exactly as typed.
        if (StringUtil.isNullOrEmpty(pwd) || StringUtil.isNullOrEmpty(pwdAgain)) {
            showToast(getString(R.string.please_input_pwd));
            return;
        }
        // Both fields must hold the same text; for example, pwd123 and pwd12 stop here with the
        // mismatch toast.
        if (!pwd.equals(pwdAgain)) {
            showToast("两次输入的密码不一致");
            return;
        }
        showProgressDialog();
        // The mobile number of the logged-in user identifies the account, so this screen needs a
        // signed-in user.
        Request request = RequestMaker.getInstance().getForgetRequest(softApplication.getUserInfo().getMobile(), pwd, pwdAgain);
        getNetWorkDate(request, new SubBaseParser<>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(this) {
            @Override
            public void onSuccessed(SubBaseResponse result, String resultString) {
                dismissProgressDialog();
                showToast("密码修改成功");
                finish();
            }

            @Override
            public void onPostFail() {
                dismissProgressDialog();
                showToast("密码修改失败");
            }
        });
    }
}
