/*
 * Personal info screen that fills the name and card-number fields from softApplication's user info
 * and clears the gender choice. The title bar's right button calls doSave, which shows a progress
 * dialog, sends getQueryOnlineRequest with two empty strings and closes the screen in onCompleted.
 * The text typed into the fields is not read.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.bean.SubBaseResponse;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.widget.TitleBar;

/**
 * 个人信息
 */
public class PersonInfoActivity extends BaseActivity {
	private TitleBar mTitleBar;
	private EditText et_name;
	private EditText et_cardNum;
	private RadioGroup rg_gender;
	View.OnClickListener onRightClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			doSave();
		}
	};

	private void bindViews() {
		mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
		et_name = (EditText) findViewById(R.id.et_name);
		rg_gender = (RadioGroup) findViewById(R.id.rg_gender);
		et_cardNum = (EditText) findViewById(R.id.et_cardNum);
	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.m_personinfo);
		// bindViews runs here and again in initView, looking up the same ids both times.
		bindViews();
	}

	@Override
	public void initView() {
		bindViews();
		mTitleBar.setTitle("值机");
		mTitleBar.setBack(true);
		mTitleBar.setTitleRight("保存");
		mTitleBar.setOnRightclickListener(onRightClickListener);
		updateUI();
	}

	private void updateUI() {
		// Concatenating with "" turns a null user name or card number into the text "null" instead
		// of throwing.
		et_name.setText("" + softApplication.getUserInfo().getUserName());
		et_cardNum.setText("" + softApplication.getUserInfo().getCardNum());
		// Leaves no radio button checked, whatever the stored user info holds.
		rg_gender.clearCheck();
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {}
	
	private void doSave() {
		showProgressDialog();
		String uid = "";
		Request request = RequestMaker.getInstance().getQueryOnlineRequest(uid, "");
		getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(this) {
			
			@Override
			public void onSuccessed(SubBaseResponse response, String jsonString) {
			}
			
			@Override
			public void onCompleted(SubBaseResponse response, String jsonString) {
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {}
}
