/*
 * Shown after an identity check succeeds: the tip reads the bound name followed by a fixed suffix.
 * The done button posts the same list-change notification and events as the other success screen,
 * plus an identity event carrying the name and ID number, and then finishes. The title-bar back
 * button and the hardware back key both go through done, so every exit sends these events.
 * onInitData fills the name and ID fields from the extras, and initViews reads them for the tip
 * and the event parameters.
 */
package com.selvavik.activity.credential;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hb.module.core.util.Constants;
import com.huoli.module.annotation.HLActivityConfig;
import com.huoli.weex.util.WeexNotifyUtil;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.BaseActivity;

@HLActivityConfig(getMinScrollDistance = 48, isDefaultShowTitle = false, isImmersionBarEnabled = false, isShowLineByScroll = false)
public class BindingCredentialWXSuccessActivity extends BaseActivity {

    public static final String EXTRA_NAME = Constants.PACKAGE_NAME + ".BindingCredentialWXSuccessActivity" +
            ".INTENT_EXTRA_NAME";
    public static final String EXTRA_IDCARD = Constants.PACKAGE_NAME + ".BindingCredentialWXSuccessActivity" +
            ".INTENT_EXTRA_IDCARD";
    private View doneButton;
    private TextView tipView;
    /**
     * Empty defaults stay in place when the extras are absent, so the tip then shows only the
     * suffix and the event carries empty values.
     */
    private String bindName = "";
    private String bindIdCard = "";

    private void initViews() {
        tipView = (TextView) findViewById(R.id.bind_success_tip);
        tipView.setText(bindName+"的身份已认证成功");
        doneButton = findViewById(R.id.btn_done);
        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WeexNotifyUtil.postNotification("kNotify_CardBind_ListChange");
                com.huoli.componentmanager.lib.ComponentManager.getInstance().sendEvent("MODULE_USER_EVENT_ACTION_PROFILE_BINDING");
                com.huoli.componentmanager.lib.ComponentManager.getInstance().sendEvent("MODULE_TICKET_EVENT_ACTION_REFRESH_CREDENTIAL_LIST");

                // The identity event carries the values under the keys "bindname" and
                // "bindcardno".
                com.huoli.componentmanager.lib.ComponentManager componentManager = com.huoli.componentmanager.lib.ComponentManager.getInstance();
                com.huoli.componentmanager.lib.ComponentParams params = com.huoli.componentmanager.lib.ComponentParams.obtain();
                params.put("bindname", bindName);
                params.put("bindcardno", bindIdCard);
                componentManager.sendEvent("MODULE_USER_EVENT_NATIVEAPI_IDCARDIDENTITY", params);
                finish();
            }
        });

        // Routes the title bar's back action through done so that the events are sent.
        getTitleBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doneButton.performClick();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 fires done once per press; returning true skips the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            doneButton.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each field is overwritten only when its extra is present.
     */
    @Override
    protected boolean onInitData(Bundle savedInstanceState, Bundle extraData) {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_NAME)){
            bindName = intent.getStringExtra(EXTRA_NAME);
        }
        if (intent.hasExtra(EXTRA_IDCARD)){
            bindIdCard = intent.getStringExtra(EXTRA_IDCARD);
        }
        return super.onInitData(savedInstanceState, extraData);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, View contentView) {
        super.onInitView(savedInstanceState, contentView);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hb_binding_credential_wx_success_activity;
    }

    @Override
    protected void onInitTitle(View view) {

    }
}
