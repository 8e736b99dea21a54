/*
 * Splash screen that asks for two runtime permissions in turn and then routes the user. initView
 * requests phone-state access, and the result reaches MPermissions through
 * onRequestPermissionsResult, which calls the annotated grant or denial method for request code 2
 * or 3. Granting phone state starts the contacts request. Granting contacts opens the login screen
 * when no login account is stored, or the main screen otherwise. Denying either permission quits
 * the application.
 */
package com.brameria.kaisa.ui.main.activity;

import android.Manifest;
import android.view.View;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.spfs.SharedPrefHelper;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.ui.login.activity.LoginActivity;
import com.brameria.kaisa.ui.manager.UIManager;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

/**
 * 应用开屏界面
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * These codes match the cases of WelcomeActivity$$PermissionProxy, which dispatches 2 and 3 to
     * the methods below.
     */
    private static final int REQUECT_CODE_PHONE_STATE = 2;//读取手机状态权限
    private static final int REQUECT_CODE_READ_CONTACTS = 3;//读取联系人权限

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void initView() {
        MPermissions.requestPermissions(WelcomeActivity.this, REQUECT_CODE_PHONE_STATE, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onNetChanged(boolean netstatus, boolean oldstatus) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding first lets MPermissions call the annotated methods before the base class
        // handles the result.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(REQUECT_CODE_PHONE_STATE)
    public void requestPhoneSuccess() {
        MPermissions.requestPermissions(WelcomeActivity.this, REQUECT_CODE_READ_CONTACTS, Manifest.permission.READ_CONTACTS);
    }

    @PermissionDenied(REQUECT_CODE_PHONE_STATE)
    public void requestPhoneFailed() {
        softApplication.quit();
    }

    @PermissionGrant(REQUECT_CODE_READ_CONTACTS)
    public void requestContactsSuccess() {
        if (StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getLoginAccount())) {
            UIManager.turnToAct(WelcomeActivity.this, LoginActivity.class);
        } else {
            UIManager.turnToAct(WelcomeActivity.this, MainActivity.class);
        }
        // Finishing removes the splash screen, so back does not return to it.
        finish();
    }

    @PermissionDenied(REQUECT_CODE_READ_CONTACTS)
    public void requestContactsFailed() {
        softApplication.quit();
    }

}
