/*
 * Shown after a credential is bound: it displays an optional success tip from an extra and
 * finishes when the done button or the back key is pressed. When the type extra is missing or
 * empty, done first posts a Weex notification and two component events so other modules reload
 * their binding and credential lists. The back key is routed through the done button, so both
 * paths behave the same.
 */
package com.selvavik.activity.credential;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hb.module.core.util.Constants;
import com.huoli.weex.util.WeexNotifyUtil;
import com.huoli.widget.click.OnSingleClickListener;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.PageIdActivity;

public class BindingCredentialSuccessActivity extends PageIdActivity {

    /**
     * EXTRA_TYPE and EXTRA_SUCCESS_TIP are read in onCreate and used in initViews.
     */
    public static final String EXTRA_TYPE = Constants.PACKAGE_NAME + ".BindingCredentialSuccessActivity" +
            ".INTENT_EXTRA_TYPE";
    public static final String EXTRA_SUCCESS_TIP = Constants.PACKAGE_NAME + ".BindingCredentialSuccessActivity" +
            ".INTENT_SUCCESS_TIP";
    private View doneButton;

    private void initViews() {
        doneButton = findViewById(R.id.btn_done);
        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only an empty or absent type sends the list-change notifications; any non-empty
                // type simply closes the screen.
                if(TextUtils.isEmpty(type)){
                    WeexNotifyUtil.postNotification("kNotify_CardBind_ListChange");
                    com.huoli.componentmanager.lib.ComponentManager.getInstance().sendEvent("MODULE_USER_EVENT_ACTION_PROFILE_BINDING");
                    com.huoli.componentmanager.lib.ComponentManager.getInstance().sendEvent("MODULE_TICKET_EVENT_ACTION_REFRESH_CREDENTIAL_LIST");
                }
                finish();
            }
        });
        // The tip view becomes visible only when a non-empty tip was passed.
        if(!TextUtils.isEmpty(successTip)){
            TextView textView = (TextView) findViewById(R.id.bind_success_tip);
            textView.setVisibility(View.VISIBLE);
            textView.setText(successTip);
        }
        fqButton = findViewById(R.id.btnFq);
        // The single-click handler has an empty body, so tapping this button has no effect.
        fqButton.setOnClickListener(new OnSingleClickListener(){

            @Override
            public void onSingleClick(View view) {
            }
        });
    }

    private String type;
    private String successTip;
    private View fqButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hb_binding_credential_success_activity);

        Intent intent = getIntent();
        if (intent != null){
            if (intent.hasExtra(EXTRA_TYPE)){
                type = intent.getStringExtra(EXTRA_TYPE);
            }
            if (intent.hasExtra(EXTRA_SUCCESS_TIP)){
                successTip = intent.getStringExtra(EXTRA_SUCCESS_TIP);
            }
        }

        // Extras are read first so that type and successTip are set before the listeners and the
        // tip view use them.
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 makes a held back key trigger done only once; returning true stops
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            doneButton.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
