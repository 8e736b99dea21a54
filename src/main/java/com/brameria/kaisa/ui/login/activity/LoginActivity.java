/*
 * Signs the user in with account and password. doLogin checks the inputs and the network, then
 * sends the login request. A reply carrying user info saves the account and user info in
 * SharedPrefHelper and opens MainActivity. A reply without user info, or a failed request, shows
 * the login-failed toast. initView prefills the account saved by the last successful login.
 */
package com.brameria.kaisa.ui.login.activity;

import android.view.View;
import android.widget.EditText;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.bean.UserInfoResponse;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.spfs.SharedPrefHelper;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.ui.login.parser.LoginParser;
import com.brameria.kaisa.ui.main.activity.MainActivity;
import com.brameria.kaisa.ui.manager.UIManager;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    private EditText etAccount;
    private EditText etPwd;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        etAccount = (EditText) findViewById(R.id.et_account_login);
        etPwd = (EditText) findViewById(R.id.et_pwd_login);
        findViewById(R.id.btn_login).setOnClickListener(this);
        // Prefills the account kept by the last successful login, so the user only has to type the
        // password.
        etAccount.setText(SharedPrefHelper.getInstance().getLoginAccount());
    }

    @Override
    public void onNetChanged(boolean netstatus, boolean oldstatus) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                doLogin();
                break;
            default:
                break;
        }
    }

    private void doLogin() {
        // The account is trimmed, but the password is sent exactly as typed, so spaces in a
        // password count.
        final String account = etAccount.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        if (StringUtil.isNullOrEmpty(account)) {
            showToast(getString(R.string.please_input_account));
            return;
        }
        if (StringUtil.isNullOrEmpty(pwd)) {
            showToast(getString(R.string.please_input_pwd));
            return;
        }
        // Checks run in the order account, password, network; the first failure shows its toast
        // and stops before any dialog opens.
        if (!NetUtil.isNetAvailable(getApplicationContext())) {
            showToast(getString(R.string.network_is_not_available));
            return;
        }
        showProgressDialog();
        Request request = RequestMaker.getInstance().getLoginRequest(account, pwd);
        getNetWorkDate(request, new LoginParser(), new OnCompleteListener<UserInfoResponse>(this) {
            @Override
            public void onSuccessed(UserInfoResponse result, String resultString) {
                // The dialog closes first on both the success and the failure path.
                dismissProgressDialog();
                if (result.getUserInfo() == null) {
                    showToast(getString(R.string.login_failed));
                    return;
                }
                // Saved only after user info is present, so a rejected login never overwrites the
                // remembered account.
                SharedPrefHelper.getInstance().setLoginAccount(account);
                SharedPrefHelper.getInstance().setUserInfo(result.getUserInfo());
                UIManager.turnToAct(LoginActivity.this, MainActivity.class);
                // Finishing removes the login screen, so Back from the main screen does not return
                // here.
                finish();
            }

            @Override
            public void onPostFail() {
                dismissProgressDialog();
                showToast(getString(R.string.login_failed));
            }
        });
    }
}
