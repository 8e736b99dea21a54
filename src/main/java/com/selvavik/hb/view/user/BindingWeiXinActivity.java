/*
 * Lets the signed-in user link a WeiXin account from a screen with one bind button. initView
 * creates the IWXAPI handle and wires the button. A click either sets a ShareManager callback or,
 * when the handle is null or the client isn't installed, shows a download prompt. The callback
 * reads a binding code from the result map and runs BindWeiXinTask, which sends it through
 * HttpApi.bindWeiXin in the background. On success the task updates the stored user's security
 * fields and WeiXin name, then finishes with RESULT_OK; a failure that offers no buttons also
 * finishes with RESULT_OK, but carries a failure description instead.
 */
package com.selvavik.hb.view.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hb.module.core.entity.user.User;
import com.hb.module.core.store.user.UserStore;
import com.huoli.common.tool.BrowserUtil;
import com.huoli.common.tool.MapUtil;
import com.huoli.common.tool.TextFormatter;
import com.huoli.module.tool.dialog.DialogHelper;
import com.huoli.widget.click.ViewClickListener;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.BaseActivity;
import com.selvavik.httpdata.ConfirmSMSCodeStatus;
import com.selvavik.network.HttpApi;
import com.selvavik.share.ShareManager;
import com.selvavik.utility.method.Method;
import com.selvavik.utility.method.SharedPreferencesHelper;
import com.selvavik.utility.user.UserManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import common.base.task.async.BaseAsyncTask;

public class BindingWeiXinActivity extends BaseActivity {
    private View containerView;
    private View bindButton;
    /**
     * Created in initView and null until then; the click listener treats a null handle the same as
     * a missing client.
     */
    private IWXAPI wxApi;

    //提示
    private void showWeiXinMissingDialog() {
        // Builds a two-button confirm dialog from a shared layout, with the prompt left-aligned,
        // telling the user the WeiXin client isn't installed.
        View view = LayoutInflater.from(this).inflate(R.layout.hb_dialog_confirm_view, null);
        TextView promptView = (TextView) view.findViewById(R.id.tv_prompt);
        promptView.setGravity(Gravity.LEFT);
        promptView.setText(TextFormatter.format("您尚未安装微信客户端，请先下载安装。"));
        final Dialog dialog = DialogHelper.createDialog(view);
        // DialogHelper may return no dialog; in that case nothing is shown and neither button gets
        // a listener.
        if (dialog == null) {
            return;
        }
        dialog.show();

        // Buttons are wired after show(); both listeners capture the final dialog so each can
        // dismiss it.
        TextView leftButton = (TextView) view.findViewById(R.id.btn_left);
        leftButton.setText("立即下载");
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the download page opens, so the dialog is gone when the user
                // comes back.
                dialog.dismiss();

                BrowserUtil.openUrl(BindingWeiXinActivity.this, "http://weixin.qq.com");
            }
        });

        TextView rightButton = (TextView) view.findViewById(R.id.btn_right);
        rightButton.setText("取消");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The click itself sends nothing; it sets ShareManager's callback, so a result delivered there
     * later starts the bind.
     */
    private ViewClickListener bindClickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            if (wxApi != null && wxApi.isWXAppInstalled()) {
                ShareManager.getInstance().setCallback(new ShareManager.Callback() {
                    @Override
                    public void onResult(int shareType, Map<String, Object> cloudVars, Activity activity) {

                        // The code is read from the result map under WeiXin_Binding_Code; a result
                        // without it, or with an empty value, stops here.
                        String weixinCode = MapUtil.getString(cloudVars, "WeiXin_Binding_Code");

                        if (TextUtils.isEmpty(weixinCode)) {
                            return;
                        }
                        // The message and the false flag are kept by the task and reused unchanged
                        // when verify or voice starts a retry.
                        new BindWeiXinTask(BindingWeiXinActivity.this, "正在绑定微信...", false).safeExecute(weixinCode);

                    }
                });
            } else {
                showWeiXinMissingDialog();
            }
        }
    };

    @Override
    protected void initView(Bundle state, View v) {
        super.initView(state, v);
        // The argument 1 is passed to ShareManager as is; in this class the handle is only used
        // for the installed check.
        wxApi = ShareManager.createWxApi(1);

        containerView = findViewById(R.id.layContainer);
        // Pushes the container's content down by the height Method.getBarHeight returns.
        containerView.setPadding(0, Method.getBarHeight(), 0, 0);

        bindButton = findViewById(R.id.btnBinding);
        bindButton.setOnClickListener(bindClickListener);

        getTitleBar().setBackIcon(R.drawable.hb_back_btn_black);
        getTitleBar().setTitle("绑定微信账号");
        getTitleBar().setTitleColor(R.color.hb_black);
        getTitleBar().setBarBackgroundColor(getResources().getColor(R.color.hb_white));
        getTitleBar().setDividerVisibility(View.GONE);
    }

    /**
     * Keeps its constructor arguments and the code in fields so verify and voice can start an
     * identical fresh task, since an AsyncTask instance can execute only once.
     */
    private class BindWeiXinTask extends BaseAsyncTask<String, Void, ConfirmSMSCodeStatus> {
        private Context context;
        private String weixinCode = "";
        private String loadingMessage = "";
        private boolean cancelable;

        public BindWeiXinTask(Context context, String loadingMessage, boolean cancelable) {
            super(context, loadingMessage, cancelable);
            this.context = context;
            this.loadingMessage = loadingMessage;
            this.cancelable = cancelable;
        }

        @Override
        protected ConfirmSMSCodeStatus doInBackground(String... params) {
            // Stored in the field so any retry resends the same code.
            weixinCode = params[0];
            return HttpApi.bindWeiXin(this.context, weixinCode, null);
        }

        @Override
        public void verify(String msg) {
            super.verify(msg);
            // After the base handling, a new task is built with the activity context and the saved
            // message, flag and code, then run.
            BindingWeiXinActivity.this.new BindWeiXinTask(
                    BindingWeiXinActivity.this.getSelfContext(), loadingMessage, cancelable)
                    .safeExecute(weixinCode);
        }

        @Override
        public void voice(String msg) {
            super.voice(msg);
            // Same retry as in verify.
            BindingWeiXinActivity.this.new BindWeiXinTask(
                    BindingWeiXinActivity.this.getSelfContext(), loadingMessage, cancelable)
                    .safeExecute(weixinCode);
        }

        @Override
        protected void onPostExecute(ConfirmSMSCodeStatus bindWeiXinStatus) {
            super.onPostExecute(bindWeiXinStatus);
            Intent resultIntent = new Intent();
            // Code 1 is success; any other code falls through to the failure check below.
            if (bindWeiXinStatus.getCode() == 1) {
                //处理是否安全
                if (bindWeiXinStatus.getUser() != null) {
                    // A non-empty safe-pose value from the server overwrites the current user's,
                    // which is then saved.
                    if (!TextUtils.isEmpty(bindWeiXinStatus.getUser().getSafePose())) {
                        User nowUser = UserManager.getCurrentUser();
                        nowUser.setSafePose(bindWeiXinStatus.getUser().getSafePose());

                        UserStore.saveUser(nowUser);
                    } else {
                        // An empty value resets safe-pose to "0" and also clears the stored
                        // gesture password.
                        User nowUser = UserManager.getCurrentUser();
                        nowUser.setSafePose("0");
                        UserStore.saveUser(nowUser);
                        SharedPreferencesHelper.clearGesturePassword(BindingWeiXinActivity.this.getSelfContext());
                    }
                    // Only the exact string "1" turns safe verification on; null or any other
                    // value turns it off.
                    if ("1".equals(bindWeiXinStatus.getUser().getInfosafe())) {
                        SharedPreferencesHelper.setSafeVerifyOpen(BindingWeiXinActivity.this, true);
                    } else {
                        SharedPreferencesHelper.setSafeVerifyOpen(BindingWeiXinActivity.this, false);
                    }
                }
                String weixinName = bindWeiXinStatus.getUser() == null ? null : bindWeiXinStatus.getUser().getWeixinName();
                UserStore.saveWeixinName(weixinName);
                //绑定成功
                resultIntent.putExtra("binding_weixin_no", weixinName);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            } else if (TextUtils.isEmpty(bindWeiXinStatus.getButtonOK()) && TextUtils.isEmpty(bindWeiXinStatus.getButtonCancel())
                    && (bindWeiXinStatus.getCustomButtonList() == null || bindWeiXinStatus.getCustomButtonList().size() == 0)) {//失败
                // Reached only when the response has no OK text, no cancel text and no custom
                // buttons; a failure with any of those leaves the activity open. The result code
                // is still RESULT_OK, so the caller tells failure apart by the
                // binding_weixin_fail_info extra.
                resultIntent.putExtra("binding_weixin_fail_info", bindWeiXinStatus.getDesc());
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.hb_white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hb_binding_weixin;
    }

    @Override
    protected void bindView(View arg0) {

    }
}
