/*
 * Shows privacy information in a web view, with an optional confirm button built from the "ac"
 * section of a Privacy extra. Tapping the button opens a confirm dialog, and accepting it starts
 * PrivacyLoadTask through PrivacyTaskController, which lets only one task run at a time. The task
 * calls HttpApi.confirmPrivacy with the order id from the intent. A result code of 1 returns the
 * new Privacy as "privacy_info" and finishes; any other code shows a failure snackbar and leaves
 * the page open. The controller cancels any running task in onDestroy.
 */
package com.selvavik.activity.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import base.app.task.async.ProgressAsyncTask;

import com.hb.module.core.util.Constants;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.module.tool.dialog.DialogUtil;
import com.huoli.widget.SnackBarUtil;
import com.brameria.kaisa.R;
import com.selvavik.httpdata.Privacy;
import com.selvavik.jrpc.AbstractNativeWebViewActivity;
import com.selvavik.network.HttpApi;

public class PrivacyDescActivity extends AbstractNativeWebViewActivity {

    public static final String PRIVACY_EXTRA = Constants.PACKAGE_NAME + ".PrivacyDescActivity.INTENT_EXTRA_PRIVACY";
    public static final String ORDER_ID_EXTRA = Constants.PACKAGE_NAME + ".PrivacyDescActivity.INTENT_EXTRA_ORDER_ID";

    private Privacy privacy;
    private String orderId;

    private TextView descView;
    private TextView confirmView;
    private PrivacyTaskController confirmController;

    private void readIntentExtras() {

        // Created before bindViews, because the confirm click handler set up there starts tasks
        // through it.
        confirmController = new PrivacyTaskController();
        orderId = getIntent().getStringExtra(ORDER_ID_EXTRA);
        privacy = getIntent().getParcelableExtra(PRIVACY_EXTRA);
    }

    private void bindViews() {
        descView = (TextView) findViewById(R.id.txt_desc);
        confirmView = (TextView) findViewById(R.id.txt_btn_confirm);
        showPrivacyContent();
    }

    private void showPrivacyContent() {
        // With no Privacy extra, the button container keeps whatever visibility the layout gives
        // it.
        if (privacy == null) {
            return;
        }
        if (privacy.getAc() != null) {

            if (!TextUtils.isEmpty(privacy.getAc().getTxt())) {
                descView.setText(privacy.getAc().getTxt());
                descView.setVisibility(View.VISIBLE);
            } else {
                descView.setVisibility(View.GONE);
            }

            confirmView.setText(privacy.getAc().getBtn());
            // Fixed at 15dp, whatever size the layout sets.
            confirmView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog shows the "ac" confirm text, and only its confirm listener starts
                    // the request.
                    DialogUtil.showConfirm(getSelfContext(), "", privacy.getAc().getConfirm(), "", null, "",
                            new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmController.startTask();
                        }
                    });
                }
            });

            // A disabled value of "1" greys out the button, but the container is still shown
            // below.
            if ("1".equals(privacy.getAc().getDisabled())) {
                ViewVisibilityUtil.disable(confirmView);
            }

            findViewById(R.id.btn_confirm_container).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_confirm_container).setVisibility(View.GONE);
        }
    }

    @Override
    public TextView getTitleView() {
        return (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        readIntentExtras();
        bindViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        confirmController.release();
    }

    @Override
    public int getContentViewResource() {
        return R.layout.hb_privacy_desc_layout;
    }

    private class PrivacyTaskController {
        /**
         * Set by startTask and cleared only by cancelTask, so repeated confirm taps cannot start a
         * second request while one is active.
         */
        private boolean running = false;
        private PrivacyLoadTask task = null;

        public void release() {
            cancelTask();
        }

        public void cancelTask() {
            if (task != null) {
                // Passing true asks the task to interrupt its background work, and dropping the
                // reference lets a later startTask create a new task.
                task.cancel(true);
                task = null;
            }
            running = false;
        }

        public void startTask() {
            if (!running) {
                running = true;
                task = new PrivacyLoadTask(getSelfContext());
                task.safeExecute();
            }
        }
    }

    private class PrivacyLoadTask extends ProgressAsyncTask<Void, Void, Privacy> {

        public PrivacyLoadTask(Context context) {
            super(context, "");
        }

        @Override
        protected Privacy doInBackground(Void... params) {
            return HttpApi.confirmPrivacy(getSelfContext(), orderId);
        }

        @Override
        protected void onPostExecute(Privacy privacyRet) {
            super.onPostExecute(privacyRet);

            // Only code 1 counts as success; on success the desc is shown as a success snackbar
            // before the page closes.
            if (privacyRet.code == 1) {
                if (!TextUtils.isEmpty(privacyRet.desc)) {
                    SnackBarUtil.showSuccess(getSelfContext(), privacyRet.desc);
                }

                Intent intent = new Intent();
                intent.putExtra("privacy_info", privacyRet);
                setResult(true, intent);
                finish();
            } else {
                if (!TextUtils.isEmpty(privacyRet.desc)) {
                    SnackBarUtil.showFailure(getSelfContext(), privacyRet.desc);
                }
            }
            // Resets the controller after either outcome, so the user can confirm again after a
            // failure.
            confirmController.cancelTask();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Cancellation also clears the running flag, so a new attempt can start.
            confirmController.cancelTask();
        }

        @Override
        public void verify(String desc) {
            super.verify(desc);
            // startTask does nothing while running is still true, so a new request starts only
            // once cancelTask has cleared the current one.
            confirmController.startTask();
        }

        @Override
        public void voice(String desc) {
            super.voice(desc);
            confirmController.startTask();
        }
    }
}
