/*
 * Shows a login screen whose main path is Weixin authorization. onContentCreated runs initViews,
 * which binds the agreement toggle, opens the corp, privacy and agreement pages on tap, styles the
 * title bar, and creates the Weixin API handle; it then reads the Login_Type and deep-link extras.
 * Tapping the Weixin button requires the agreement toggle to be on and the app to be installed,
 * then requests authorization and passes the returned code to WeixinLoginTask. The task either
 * sends a user whose state is false to ChangePhoneGetVerifyCodeActivity, or opens Main with the
 * deep link once ModuleManager reports a login; failures show a snackbar.
 */
package com.selvavik.hb.view.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.hb.module.config.FlightCommonConfigManager;
import com.hb.module.config.WeexUrlConfigManagerNew;
import com.hb.module.core.entity.Entity;
import com.hb.module.core.entity.user.User;
import com.huoli.common.tool.MapUtil;
import com.huoli.common.tool.ViewUtil;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.module.ModuleManager;
import com.huoli.module.annotation.HLActivityConfig;
import com.huoli.module.callback.ActivityResultCallback;
import com.huoli.module.control.HBTitleBar;
import com.huoli.module.tool.ActivityLauncher;
import com.huoli.module.tool.Util;
import com.huoli.module.tool.dialog.DialogUtil;
import com.huoli.widget.SnackBarUtil;
import com.huoli.widget.click.BaseClickListener;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.BaseActivity;
import com.selvavik.hltmc.activity.Main;
import com.selvavik.network.NetworkApi;
import com.selvavik.share.ShareManager;
import com.selvavik.utility.BrowserUtils;
import com.selvavik.utility.method.Method3;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import common.net.task.base.ProgressAsyncTask;

@HLActivityConfig(isDefaultDarkFont = false,isDefaultShowTitle = false)
public class SelectLoginActivity extends BaseActivity {
    /**
     * Built from the class's simple name, giving "SelectLoginActivity_Login_Profile_Tel".
     */
    public static final String PROFILE_TEL_TAG = SelectLoginActivity.class.getSimpleName() + "_Login_Profile_Tel";

    public static final String RESET_GESTURE_PASSWORD_TAG = SelectLoginActivity.class.getSimpleName() + "_Reset_Gesture_Password";

    private IWXAPI wxApi;

    TextView privacyText;

    private TextView agreementText;

    protected View weixinLoginButton;

    protected View otherLoginLayout;
    protected View otherLoginContainer;

    protected View visitorEntrance;

    private ImageView agreementImage;

    /**
     * Both stay empty unless the launching intent carries the matching extra.
     */
    protected String loginType = "";
    protected String deepLink = "";

    /**
     * Starts false, so the user must tap the agreement toggle before the Weixin button does
     * anything.
     */
    protected boolean agreed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.hb_activity_login;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("Login_Type")) {
            loginType = intent.getStringExtra("Login_Type");
        }

        // The same literal key is used later to forward the deep link to Main.
        if (intent.hasExtra("Main.INTENT_EXTRA_KEY_DEEP_LINK")) {
            deepLink = intent.getStringExtra("Main.INTENT_EXTRA_KEY_DEEP_LINK");
        }
    }

    private void initViews() {

        View agree = findViewById(R.id.btn_agree_agreement);
        agreementImage = (ImageView) findViewById(R.id.iv_agreement);
        // Flips agreed and swaps the checkbox image so the two always match.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed){
                    agreementImage.setImageResource(R.drawable.hb_unselected);
                    agreed = false;
                }else {
                    agreementImage.setImageResource(R.drawable.hb_selected);
                    agreed = true;
                }
            }
        });

        View corpView =  ViewVisibilityUtil.findView(getSelfContext(), R.id.tv_crop);
        corpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String corpUrl = WeexUrlConfigManagerNew.getInstance().getConfig().getCorpUrl();
                // An empty corp URL makes the tap do nothing.
                if (!TextUtils.isEmpty(corpUrl)) {
                    BrowserUtils.openUrl(new StringBuffer(corpUrl).append("").toString(),getSelfContext());
                }
            }
        });

        ViewUtil.applyPressEffect(corpView);

        weixinLoginButton = ViewVisibilityUtil.findView(getSelfContext(), R.id.btnWeiXinLogin);
        otherLoginLayout =  ViewVisibilityUtil.findView(getSelfContext(), R.id.lay_otherLogin);
        ViewUtil.applyPressEffect(weixinLoginButton);
        weixinLoginButton.setOnClickListener(weixinLoginClickListener);
        otherLoginContainer = ViewVisibilityUtil.findView(getSelfContext(), R.id.lay_otherLogin);
        agreementText = ViewVisibilityUtil.findView(getSelfContext(), R.id.btn_agreement);
       findViewById(R.id.lay_agreement);
       ViewUtil.applyPressEffect(agreementText);
        privacyText = ViewVisibilityUtil.findView(getSelfContext(), R.id.btn_Privacy);
        ViewUtil.applyPressEffect(privacyText);

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleManager.getInstance().openUrl(
                        FlightCommonConfigManager.getInstance().getConfig().getPrivacyPolicy(), getSelfContext());
            }
        });

        agreementText.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                ModuleManager.getInstance().openUrl(
                        FlightCommonConfigManager.getInstance().getAgreementUrl(), getSelfContext());
            }
        });
        // Transparent bar with white title and back icon and no divider line, matching
        // setDarkFont(false).
        getTitleBar().setTitle("");
        getTitleBar().setTitleColor(R.color.hb_white);
        getTitleBar().setBarBackgroundColor(getResources().getColor(R.color.hb_transparent));
        getTitleBar().setLineVisibility(View.GONE);
        setDarkFont(false);
        getTitleBar().setBackIcon(R.drawable.hb_back_btn_white);
        ImmersionBar immersionBar = getImmersionBar();
        immersionBar.b(false);
        immersionBar.c();
        // Calls Method3.setKeyboardIsHide with the title bar, then finishes the activity.
        getTitleBar().setOnBackListener(new HBTitleBar.OnBackListener() {
            @Override
            public boolean onBack() {
                Method3.setKeyboardIsHide(getSelfContext(),getTitleBar());
                finish();
                return false;
            }
        });
        getTitleBar().setRightVisibility(View.GONE);
        // isWeixinInstalled reads this handle, so initViews must run before the Weixin button can
        // be tapped.
        wxApi = ShareManager.createWxApi(1);
    }

    private boolean isWeixinInstalled() {
        return Util.isWXAppInstalled(wxApi);
    }

    private View.OnClickListener weixinLoginClickListener = new BaseClickListener() {
        @Override
        public void onViewClick(View v) {
            // Without agreement, a dialog with the agreement tip is shown; its click handler is
            // empty and login does not start.
            if (! agreed){
                DialogUtil.showDialog(getSelfContext(), getString(R.string.agreement_tip), null, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                return;
            }
            if (v.getId() == R.id.btnWeiXinLogin) {
                if (isWeixinInstalled()) {
                    ShareManager.getInstance().requestWeixinAuth(new ShareManager.AuthCallback() {
                        @Override
                        public void onResult(int resultCode, Map<String, Object> result,Activity shareActivity) {
                            // The code comes from the auth result map; an empty value or the
                            // literal text "null" is dropped and no task starts.
                            String code = MapUtil.getString(result, "WeiXin_Binding_Code");
                            if (!TextUtils.isEmpty(code) && !TextUtils.equals("null", code))
                                new WeixinLoginTask(getSelfContext(), "", false).safeExecute(code);
                        }
                    });

                } else
                    DialogUtil.showDialogWithStyle(SelectLoginActivity.this.getSelfContext(),
                            "抱歉，发现您还未安装微信，请安装后再试", null, "", null,
                            1);
            }
        }

    };

    private class WeixinLoginTask extends ProgressAsyncTask<String, Void, Entity<User>> {
        /**
         * 1 means built with the three-argument constructor and 2 means built with a target user;
         * verify and voice use it to rebuild the same kind of task.
         */
        private int mode = 0;
        /**
         * Kept after doInBackground so retries and the verification screen reuse the same
         * authorization code.
         */
        private String weixinCode = "";
        private Context context;
        private boolean showProgress;
        private String tag = "";
        private User targetUser;
        /**
         * Holds the raw network response; onPostExecute reads the result passed to it instead.
         */
        private Entity<User> loginResult;

        public WeixinLoginTask(Context context, String tag, boolean showProgress) {
            super(context, tag, showProgress);
            this.context = context;
            this.tag = tag;
            this.showProgress = showProgress;
            mode = 1;
        }

        public WeixinLoginTask(Context context, User user, String tag,
                               boolean showProgress) {
            // Chains to the other constructor, which sets mode to 1, and then overwrites it with
            // 2.
            this(context, tag, showProgress);
            this.context = context;
            this.tag = tag;
            this.showProgress = showProgress;
            targetUser = user;
            mode = 2;

        }

        @Override
        protected Entity<User> doInBackground(String... params) {
            // Expects exactly one parameter, the code passed to safeExecute.
            weixinCode = params[0];
            loginResult = NetworkApi.weixinLogin(weixinCode);
            return loginResult;
        }

        // Retry the login with the same code once the verification step has been passed
        @Override
        public void verify(String token) {
            super.verify(token);
            // Mode 1 starts a tag-only task and mode 2 a task carrying targetUser; any other mode
            // starts nothing.
            if (mode == 1)
                new WeixinLoginTask(context, tag, showProgress).safeExecute(weixinCode);
            else if (mode == 2)
                new WeixinLoginTask(context, targetUser, tag, showProgress)
                        .safeExecute(weixinCode);
        }

        @Override
        public void voice(String token) {
            // Uses the same retry path as verify.
            super.voice(token);
            if (mode == 1)
                new WeixinLoginTask(context, tag, showProgress).safeExecute(weixinCode);
            else if (mode == 2)
                new WeixinLoginTask(context, targetUser, tag, showProgress)
                        .safeExecute(weixinCode);
        }

        @Override
        protected void onPostExecute(Entity<User> result) {
            super.onPostExecute(result);
            // Success needs a non-null result, code 1 and non-null data; anything else shows the
            // server description, or the default message when there is none.
            if (result != null && result.getCode() == 1
                    && result.getData() != null) {
                // A state of false leads to phone verification, carrying the Weixin code and type
                // 1 to ChangePhoneGetVerifyCodeActivity.
                if (result.getData().getState() == false) {
                    Intent intent = new Intent(
                            getSelfContext(), ChangePhoneGetVerifyCodeActivity.class);
                    intent.putExtra(
                            ChangePhoneGetVerifyCodeActivity.INTENT_EXTRA_WEIXIN_CODE,
                            weixinCode
                    );
                    intent.putExtra(
                            ChangePhoneGetVerifyCodeActivity.INTENT_EXTRA_TYPE, 1
                    );
                    ActivityLauncher.startForResult(getSelfContext(), new ActivityResultCallback() {
                        @Override
                        public void onResult(boolean b, Intent intent, int resultCode) {
                            // Only a positive result opens Main, forwarding the deep link when it
                            // is non-empty; otherwise the user stays on this screen.
                            if (b) {
                                Intent it = new Intent(getSelfContext(),
                                        Main.class);
                                if (!TextUtils.isEmpty(deepLink))
                                    it.putExtra("Main.INTENT_EXTRA_KEY_DEEP_LINK",
                                            deepLink);
                                startActivity(it);
                                finish();
                            }
                        }
                    }, intent, 1);
                    // Returns so a user who is not yet verified never reaches the logged-in check
                    // below.
                    return;
                }

                // Whether the login worked is decided by ModuleManager's logged-in state, not by
                // the response data.
                if (ModuleManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(getSelfContext(), Main.class);
                    if (!TextUtils.isEmpty(deepLink))
                        intent.putExtra("Main.INTENT_EXTRA_KEY_DEEP_LINK", deepLink);
                    startActivity(intent);
                    finish();
                } else
                    SnackBarUtil.show(getSelfContext(), "登录失败，请重试");
            } else
                SnackBarUtil.show(getSelfContext(), result != null && result.getDesc() != null ? result.getDesc() : "登录失败，请重试");

        }
    }

    /**
     * First makes every login option visible, then hides the Weixin button, and lets the config
     * flag decide both the visitor entrance and the other-login layout.
     */
    protected void updateLoginButtons() {
        weixinLoginButton.setVisibility(View.VISIBLE);
        otherLoginContainer.setVisibility(View.VISIBLE);
        otherLoginLayout.setVisibility(View.VISIBLE);

        weixinLoginButton.setVisibility(View.GONE);
        if (FlightCommonConfigManager.getInstance().getConfig().showVisitorEntrance){
            visitorEntrance.setVisibility(View.VISIBLE);
            otherLoginLayout.setVisibility(View.VISIBLE);
        }else {
            visitorEntrance.setVisibility(View.GONE);
            otherLoginLayout.setVisibility(View.GONE);
        }
        // The app description is hidden in every case.
        findViewById(R.id.tv_appDesc).setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onContentCreated(Bundle savedInstanceState, View contentView) {
        super.onContentCreated(savedInstanceState, contentView);
        // initViews runs first because it creates wxApi and the views the listeners use.
        initViews();
        readIntentExtras();
    }

    @Override
    protected void onViewReady(View view) {

    }
}
