/*
 * Edits the signed-in user's email. The field is prefilled from the stored user, the next button
 * is enabled only while the field has text, and a click checks the input against emailPattern
 * before SaveMailTask sends it. onCreate sets the layout, compiles the pattern and loads
 * currentUser before initViews runs, because initViews reads the user's email. On a success code
 * the new address is written into currentUser, saved through UserStore, and the activity finishes
 * with RESULT_OK; otherwise the server's description is shown.
 */
package com.selvavik.hb.view.user;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.hb.module.core.entity.BaseData;
import com.hb.module.core.entity.user.User;
import com.hb.module.core.store.user.UserStore;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.widget.SnackBarUtil;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.PageIdActivity;
import com.selvavik.network.HttpApi;

import java.util.regex.Pattern;

import common.base.task.async.BaseAsyncTask;

public class ProfileChangeMailActivity extends PageIdActivity {
	private User currentUser;
	private EditText mailEdit;
	private View nextButton;
	private Pattern emailPattern;

	private SaveMailTask saveTask;

	private TextWatcher mailWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			nextButton.setEnabled(hasMailInput());
		}
	};

	private boolean hasMailInput() {

		return !TextUtils.isEmpty(mailEdit.getText().toString());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hb_mail_edit_layout);

		// The local part allows letters, digits, underscore, hyphen and dot. After the @ comes
		// either one or more labels, each ending in a dot, or a bracketed run of three numeric
		// groups. That is followed by two or more letters or one to three digits, then an optional
		// closing bracket. A host with no dot fails, because the label group needs at least one
		// label followed by a dot.
		emailPattern = Pattern
				.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,}|[0-9]{1,3})(\\]?)$");
		currentUser = UserStore.getUser(this);

		initViews();
	}

	private void initViews() {
		nextButton = findViewById(R.id.btn_next);
		mailEdit = (EditText) findViewById(R.id.et_mail);
		final ImageButton clearButton = (ImageButton) findViewById(R.id.mailDelBtn);
		ViewVisibilityUtil.bindClearButton(mailEdit, clearButton);

		// Prefilled before the watcher is added, so setting the text doesn't trigger it; the
		// enabled state is set at the end of initViews instead.
		mailEdit.setText(currentUser.getEmail());
		mailEdit.addTextChangedListener(mailWatcher);

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(mailEdit.getText().toString())) {
					SnackBarUtil.showWarning(ProfileChangeMailActivity.this, "邮箱不能为空!");
				} else if (emailPattern.matcher(mailEdit.getText().toString()).matches()) {
					saveTask = new SaveMailTask(ProfileChangeMailActivity.this, mailEdit.getText().toString());
					saveTask.safeExecute();
				} else {
					SnackBarUtil.showWarning(ProfileChangeMailActivity.this, "请输入有效邮箱!");
				}
			}
		});
		
		mailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The clear button shows only while the field is focused and holds text.
				if (hasFocus && mailEdit.length() > 0) {
					clearButton.setVisibility(View.VISIBLE);
				} else {
					clearButton.setVisibility(View.GONE);
				}
			}
		});

		// Sets the starting state for the prefilled text, which the watcher never saw.
		nextButton.setEnabled(hasMailInput());
	}


	private class SaveMailTask extends BaseAsyncTask<Void, Void, BaseData> {
		String mail = "";

		public SaveMailTask(Context context, String mail) {
			super(context, "正在提交数据……");
			this.mail = mail;
		}

		@Override
		protected BaseData doInBackground(Void... params) {
			// Only the sixth argument, the mail, is non-null, so only the email is passed in this
			// update.
			return HttpApi.updateUserProfile(ProfileChangeMailActivity.this.getSelfContext(), null, null, null, null, null, mail);
		}

		@Override
		protected void onPostExecute(BaseData result) {
			super.onPostExecute(result);
			if (result.getCode() == 1) {
				// The local user is changed only after the server answers with code 1.
				currentUser.setEmail(mail);
				UserStore.saveUser(currentUser);
				setResult(RESULT_OK);
				finish();
			} else {
				SnackBarUtil.showMessage(ProfileChangeMailActivity.this.getSelfContext(), result.getDesc());
			}
		}

		@Override
		public void verify(String msg) {
			super.verify(msg);
			// Starts a fresh task with the same address, since an AsyncTask instance can run only
			// once.
			ProfileChangeMailActivity.this.new SaveMailTask(ProfileChangeMailActivity.this.getSelfContext(), mail).safeExecute();
		}

		@Override
		public void voice(String msg) {
			super.voice(msg);
			// Same retry as in verify.
			ProfileChangeMailActivity.this.new SaveMailTask(ProfileChangeMailActivity.this.getSelfContext(), mail).safeExecute();
		}

	}
}
