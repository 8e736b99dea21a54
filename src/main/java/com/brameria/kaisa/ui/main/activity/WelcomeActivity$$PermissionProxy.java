/*
 * Dispatches permission results for WelcomeActivity by request code: on grant, code 2 calls
 * requestPhoneSuccess and code 3 calls requestContactsSuccess, and on denial the matching failure
 * methods run. Other codes are ignored, rationale does nothing, and needShowRationale returns
 * false for every code.
 */
package com.brameria.kaisa.ui.main.activity;

import com.zhy.m.permission.PermissionProxy;

public class WelcomeActivity$$PermissionProxy implements PermissionProxy<WelcomeActivity> {
    @Override
    public void grant(WelcomeActivity source, int requestCode) {
        switch (requestCode) {
            case 2:
                source.requestPhoneSuccess();
                break;
            case 3:
                source.requestContactsSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(WelcomeActivity source, int requestCode) {
        switch (requestCode) {
            case 2:
                source.requestPhoneFailed();
                break;
            case 3:
                source.requestContactsFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(WelcomeActivity source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
