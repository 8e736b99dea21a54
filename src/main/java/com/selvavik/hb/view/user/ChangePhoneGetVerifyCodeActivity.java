/*
 * Collects a new phone number, requests a verification code for it, and on success opens
 * AccountVerifyActivity for a result. initView registers finishReceiver before building the views,
 * and onDestroy cancels any request and unregisters the receiver. The confirm button stays hidden
 * until the field has text, and a click goes through VerifyCodeController, whose running flag lets
 * only one VerifyCodeTask run at a time. type and weixinCode come from the launch extras and are
 * passed on to the verify screen. The activity finishes with RESULT_OK either when that screen
 * reports success or when the finish broadcast arrives.
 */
package com.selvavik.hb.view.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.hb.module.config.NativePermissionManager;
import com.hb.module.core.entity.Entity;
import com.hb.module.core.entity.user.User;
import com.hb.module.core.util.Constants;
import com.huoli.common.tool.ViewStyleUtil;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.componentmanager.lib.EventDispatcher;
import com.huoli.module.callback.ActivityResultCallback;
import com.huoli.module.tool.ActivityLauncher;
import com.huoli.module.tool.Util;
import com.huoli.widget.SnackBarUtil;
import com.huoli.widget.click.ViewClickListener;
import com.huoli.widget.edit.EditTextDelete;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.BaseActivity;
import com.selvavik.activity.helpcenter.TestInfoActivity;
import com.selvavik.httpdata.user.VerifyCodeStatus;
import com.selvavik.network.HttpApi;
import com.selvavik.utility.method.Method3;
import com.selvavik.utility.user.UserManager;

import common.base.task.async.BaseAsyncTask;

public class ChangePhoneGetVerifyCodeActivity extends BaseActivity {
	
	public static final String INTENT_EXTRA_TYPE = Constants.PACKAGE_NAME + ".ChangePhoneGetVerifyCodeActivity.INTENT_EXTRA_TYPE";
	
	public static final String INTENT_EXTRA_WEIXIN_CODE = Constants.PACKAGE_NAME + ".ChangePhoneGetVerifyCodeActivity.INTENT_EXTRA_WEIXIN_CODE";

	/**
	 * Owns the single in-flight VerifyCodeTask; every start and reset goes through it.
	 */
	private VerifyCodeController verifyCodeController = new VerifyCodeController();
	
	private TextView replaceTelView;
	private EditTextDelete phoneEdit;
	private View confirmButton;
	private TextView titleView;

	private String phoneNumber;

	/**
	 * Set from INTENT_EXTRA_TYPE and forwarded unchanged to AccountVerifyActivity; in the request
	 * only 2 makes a difference.
	 */
	private int type = 1; // verify type, default 1

	/**
	 * Stays empty unless the launch extras carry INTENT_EXTRA_WEIXIN_CODE; it is forwarded under
	 * this class's own key.
	 */
	private String weixinCode = "";
	
    private class VerifyCodeTask extends BaseAsyncTask<Void, Void, Entity<VerifyCodeStatus>> {
		
		public VerifyCodeTask(Context context) {
			super(context);
		}

		@Override
		protected Entity<VerifyCodeStatus> doInBackground(Void... params) {
			// Reads phoneNumber when the task runs, so the confirm click must set it first.
			// Example: type 2 sends "1", while type 1 or any other value sends "0".
			return HttpApi.getPhoneVerifyCode(ChangePhoneGetVerifyCodeActivity.this.getSelfContext(), phoneNumber, type == 2 ? "1" : "0");
		}
		
		@Override
		protected void onPostExecute(Entity<VerifyCodeStatus> result) {
			super.onPostExecute(result);
			// A null result shows nothing, but the controller is still reset below.
			if (result != null) {
				if (result.getCode() == 1) {
					goToAccountVerify();
				} else {
					SnackBarUtil.showError(ChangePhoneGetVerifyCodeActivity.this.getSelfContext(), result.getDesc());
				}
			}
			// Resets running so the user can request again after either success or error;
			// cancelling the already finished task only drops the reference.
			verifyCodeController.cancelTask();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			// A cancelled task must also clear running, otherwise startTask would ignore every
			// later click.
			verifyCodeController.cancelTask();
		}
		
		@Override
		public void verify(String msg) {
			// Retries go through the controller, so one starts only once running has been reset by
			// cancelTask.
			super.verify(msg);
			verifyCodeController.startTask();
		}
		
		@Override
		public void voice(String msg) {
			super.voice(msg);
			verifyCodeController.startTask();
		}
	}
    
	/**
	 * running guards against double taps: a startTask call made while a request is out is ignored.
	 */
	private class VerifyCodeController {
		
		private VerifyCodeTask task;
		private boolean running = false;
		
		public void cancelTask() {
			if (task != null) {
				// cancel(true) may interrupt the background call while it is in progress.
				task.cancel(true);
				task = null;
			}
			running = false;
		}
		
		public void startTask() {
			if (!running) {
				running = true;
				// A new task is built each time, since an AsyncTask can execute only once.
				task = new VerifyCodeTask(ChangePhoneGetVerifyCodeActivity.this);
				task.safeExecute();
			}
		}
	}
	
	private boolean hasPhoneInput() {
		return !TextUtils.isEmpty(phoneEdit.getText().toString());
	}
	
	private TextWatcher phoneWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Visibility follows the field: an empty field hides the button and any text shows it.
			if (hasPhoneInput()) {
				ViewVisibilityUtil.show(confirmButton);
			} else {
				ViewVisibilityUtil.hide(confirmButton);
			}
		}
	};
	
	private void initViews() {
		replaceTelView = (TextView) ViewVisibilityUtil.findView(getSelfContext(), R.id.txtReplaceTel);
		phoneEdit = (EditTextDelete) ViewVisibilityUtil.findView(getSelfContext(), R.id.et_phone);
		phoneEdit.addTextChangedListener(phoneWatcher);
		confirmButton = (View) ViewVisibilityUtil.findView(getSelfContext(), R.id.btn_confirm);
		ViewStyleUtil.applyStyle(confirmButton);
		ViewVisibilityUtil.hide(confirmButton);
		
		confirmButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// Captured from the field at click time; the task reads this field rather than the
				// edit text.
				phoneNumber = phoneEdit.getText().toString();
				if (TextUtils.isEmpty(phoneNumber)) {
					SnackBarUtil.showWarning(getSelfContext(), "手机号不能为空");
					return;
				} else if (TextUtils.equals(phoneNumber, "#112233#")
						&& NativePermissionManager.getInstance().isCanSettingUser(UserManager.getCurrentUser().getId())) {
					// Reached when the input is exactly #112233# and NativePermissionManager
					// allows settings for the current user's id; TestInfoActivity opens instead of
					// a request being sent. Without that permission the string goes out as an
					// ordinary phone number.
					Intent intent = new Intent(getSelfContext(), TestInfoActivity.class);
					startActivity(intent);
					return;
				}
				verifyCodeController.startTask();
			}
		});
		
		titleView = (TextView) ViewVisibilityUtil.findView(this, R.id.txtTitle);
		User user = UserManager.getCurrentUser();
		String userPhone = user.getPhone();
		 // The title depends on whether the user already has a phone: the bind title when it is
		 // empty, the change title otherwise.
		 if (TextUtils.isEmpty(userPhone)) {
			titleView.setText("绑定手机号");
		} else if (!TextUtils.isEmpty(userPhone)) {
			titleView.setText("更改手机号");
		}
		// The title bar is hidden and the layout's iv_back stands in for it, hiding the keyboard
		// before finishing.
		getTitleBar().setVisibility(View.GONE);
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Method3.setKeyboardIsHide(getSelfContext(), ChangePhoneGetVerifyCodeActivity.this.getTitleBar());
				finish();
			}
		});
		getTitleBar().setMode(1);
		setStatusBarImmersive(true);
		setStatusBarDarkText(false);
		
		findViewById(R.id.tv_tip).setVisibility(View.GONE);
	}
	
	private void updatePhoneHint() {
		String userPhone = UserManager.getCurrentUser().getPhone();
		 if (TextUtils.isEmpty(userPhone)) {
			// Uses the same split as the title; with a phone on record, the text shows it through
			// Util.maskPhone.
			replaceTelView.setText(getResources().getString(R.string.hb_replace_tel));
		} else if (!TextUtils.isEmpty(userPhone)) {
			replaceTelView.setText(getResources().getString(
					R.string.hb_personal_change_phone, Util.maskPhone(userPhone)));
		}
		phoneEdit.setHint(getResources().getString(
				R.string.hb_replace_tel_hint));
	}

	private void goToAccountVerify() {
		Intent intent = new Intent(ChangePhoneGetVerifyCodeActivity.this, AccountVerifyActivity.class);
		intent.putExtra(AccountVerifyActivity.INTENT_EXTRA_PHONE, phoneNumber);
		intent.putExtra(AccountVerifyActivity.INTENT_EXTRA_FROM_LOGIN, false);
		intent.putExtra(INTENT_EXTRA_WEIXIN_CODE, weixinCode);
		intent.putExtra(AccountVerifyActivity.INTENT_EXTRA_TYPE, type);
		// Request code 100. Only a success result closes this screen, so a failed or cancelled
		// verification leaves it open for another try.
		ActivityLauncher.startForResult(getSelfContext(), new ActivityResultCallback() {
			@Override
			public void onResult(boolean success, Intent data, int requestCode) {
				if (success) {
					// 验证成功后关闭此页面
					setResult(RESULT_OK);
					finish();
				}
			}
		}, intent, 100);
	}
	
	/**
	 * Fires on AccountVerifyActivity.ACTION_FINISH: it dispatches the profile-binding event, then
	 * closes with RESULT_OK just as the success callback does.
	 */
	private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			EventDispatcher.getInstance().dispatch("MODULE_USER_EVENT_ACTION_PROFILE_BINDING");
			ChangePhoneGetVerifyCodeActivity.this.setResult(RESULT_OK);
			ChangePhoneGetVerifyCodeActivity.this.finish();
		}
	};
	
	@Override
    protected boolean parseArguments(Bundle arguments, Bundle savedInstanceState) {
		// Each extra is read only when present, so a launch without them keeps the defaults of
		// type 1 and an empty code.
		if (arguments.containsKey(INTENT_EXTRA_TYPE)) {
			type = arguments.getInt(INTENT_EXTRA_TYPE);
		}
		if (arguments.containsKey(INTENT_EXTRA_WEIXIN_CODE)) {
			weixinCode = arguments.getString(INTENT_EXTRA_WEIXIN_CODE);
		}
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here keeps a pending request from posting its result to a destroyed activity;
		// the unregister pairs with the registration in initView.
		verifyCodeController.cancelTask();
		unregisterReceiver(finishReceiver);
	};
	
	@Override
	protected void bindView(View paramView) {

	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	protected void initView(Bundle state, View v) {
		super.initView(state, v);
        // Registered before initViews and unregistered in onDestroy, so the broadcast is received
        // for the whole time the screen exists.
        registerReceiver(finishReceiver, new IntentFilter(AccountVerifyActivity.ACTION_FINISH));
		initViews();
		// Must follow initViews, which looks up replaceTelView and phoneEdit.
		updatePhoneHint();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.hb_changephone_getverifycode_activity;
	}
	
}
