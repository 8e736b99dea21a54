/*
 * Lets the user edit their stored display name and send it to the server. onCreate loads the
 * cached User from UserStore, then initViews fills the field, wires the clear button, and keeps
 * the save button enabled only while the field has text. Save goes through UpdateTaskController,
 * which runs at most one UpdateUserNameTask at a time. On a response code of 1 the new name is
 * written into the User, persisted through UserStore, and the activity finishes with RESULT_OK;
 * any other code shows the server's description. The controller is reset after completion,
 * cancellation and onDestroy, so a later submit can start a fresh task.
 */
package com.selvavik.hb.view.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.hb.module.core.data.user.UserStore;
import com.hb.module.core.entity.BaseData;
import com.hb.module.core.entity.user.User;
import com.huoli.common.tool.ToastUtil;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.PageIdActivity;
import com.selvavik.network.NetworkApi;

import common.net.task.base.ProgressAsyncTask;

public class ProfileChangeUserNameActivity extends PageIdActivity {

	private EditText nameInput;
	private View saveButton;
	private User user;
	/**
	 * Single owner of the in-flight update task; every submit and cancel in this class goes
	 * through it.
	 */
	private UpdateTaskController submitController = new UpdateTaskController();

	private TextWatcher nameWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable editable) {
			// Runs after every edit, so clearing the field disables save and typing any character
			// re-enables it.
			saveButton.setEnabled(hasNameInput());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}
	};

	private boolean hasNameInput() {
		return !TextUtils.isEmpty(nameInput.getText().toString());
	}

	private void initViews() {
		saveButton = findViewById(R.id.btnSaveName);
		nameInput = (EditText) findViewById(R.id.et_UserName);
		final ImageButton clearButton = (ImageButton) findViewById(R.id.usernameDelBtn);
		ViewVisibilityUtil.bindClearButton(nameInput, clearButton);
		// Needs user to be loaded first, which is why onCreate assigns it before calling
		// initViews.
		nameInput.setText(user.getName());
		nameInput.setHint(Html.fromHtml("<small>"
				+ getString(R.string.profile_change_username) + "</small>"));
		// Added after the prefill above, so setting the initial name does not run the watcher;
		// save keeps its layout state until the first edit.
		nameInput.addTextChangedListener(nameWatcher);
		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Checked again here because save may be enabled before any edit has run the
				// watcher.
				if (TextUtils.isEmpty(nameInput.getText()))
					ToastUtil.show("姓名不能为空!", ProfileChangeUserNameActivity.this);
				else
					submitController.submit();
			}
		});

		nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The clear button shows only while the field is focused and non-empty.
				if (hasFocus && nameInput.length() > 0) {
					clearButton.setVisibility(View.VISIBLE);
				} else {
					clearButton.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hb_profile_changeusername_activity);
		user = UserStore.getUser(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		submitController.cancel();
	}

	private class UpdateUserNameTask extends ProgressAsyncTask<Void, Void, BaseData> {

		public UpdateUserNameTask() {
			super(ProfileChangeUserNameActivity.this, "正在提交数据……");
		}

		@Override
		protected void onPostExecute(BaseData baseData) {
			super.onPostExecute(baseData);
			// Only code 1 counts as success; any other code shows the server's description and
			// leaves the screen open.
			if (baseData.getCode() == 1) {
				user.setName(nameInput.getText().toString());
				UserStore.saveUser(user);
				UserStore.saveUserName(ProfileChangeUserNameActivity.this, user.getName());
				setResult(Activity.RESULT_OK);
				finish();
			} else {
				ToastUtil.show(baseData.getDesc(), ProfileChangeUserNameActivity.this);
			}
			// Clears the running flag so a failed attempt can be retried with another tap.
			submitController.cancel();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			submitController.cancel();
		}

		@Override
		protected BaseData doInBackground(Void... params) {
			// Sends only the name; the other four fields are passed as null.
			return NetworkApi.updateUserInfo(ProfileChangeUserNameActivity.this, nameInput
					.getText().toString(), null, null, null, null);
		}

		// Submit again once the verification step has been passed
		@Override
        public void verify(String token) {
            super.verify(token);
            submitController.submit();

        }

        @Override
        public void voice(String token) {
            super.voice(token);
            submitController.submit();

        }
	}

	private class UpdateTaskController {
		/**
		 * Set on submit and cleared only by cancel, so a second tap while a request is pending is
		 * ignored.
		 */
		private boolean running = false;
		private UpdateUserNameTask task;

		public UpdateTaskController() {
		}

		public void cancel() {
			if (null != task) {
				task.cancel(true);
				task = null;
			}
			running = false;
		}

		/**
		 * For example, two quick taps: the first sets running to true and starts a task, and the
		 * second sees running and does nothing.
		 */
		public void submit() {
			if (!running) {
				running = true;
				task = new UpdateUserNameTask();
				task.safeExecute();
			}
		}
	}
}
