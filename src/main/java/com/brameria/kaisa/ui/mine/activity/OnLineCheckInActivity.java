/*
 * Check-in form screen whose query button runs doQuery, which either rejects an empty number field
 * with a toast and a shake of the button or hands the trimmed text to the private doQuery
 * overload. setContentLayout inflates the layout and initView sets up the title bar, and both bind
 * the same views. The overload shows a progress dialog, sends the request built by RequestMaker
 * and closes the screen from onCompleted.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.bean.SubBaseResponse;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.widget.MySettingView;

/**
 * 值机
 */
public class OnLineCheckInActivity extends BaseActivity {
	private TitleBar mTitleBar;
	private MySettingView s_airLine, s_airPort_setOut;
	private MySettingView s_passengerName;
	private RadioGroup rg_type;
	private EditText et_num;

	private MySettingView s_phoneNum, s_feedBack;
	private Button s_query;

	/**
	 * Called from both setContentLayout and initView, so the second call looks up the same ids
	 * again and sets the same listener on the query button, replacing the first.
	 */
	private void bindViews() {
		mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);

		s_airLine = (MySettingView) findViewById(R.id.s_airLine);

		s_airPort_setOut = (MySettingView) findViewById(R.id.s_airPort_setOut);
		s_feedBack = (MySettingView) findViewById(R.id.s_feedBack);

		s_passengerName = (MySettingView) findViewById(R.id.s_passengerName);
		rg_type = (RadioGroup) findViewById(R.id.rg_type);
		et_num = (EditText) findViewById(R.id.et_num);
		s_phoneNum = (MySettingView) findViewById(R.id.s_phoneNum);
		s_query = (Button) findViewById(R.id.s_query);
		s_query.setOnClickListener(this);
	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.s_onlinecheckin);
		bindViews();
	}

	@Override
	public void initView() {
		bindViews();
		mTitleBar.setTitle("值机");
		mTitleBar.setBack(true);
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.s_query:
			doQuery();
			break;

		default:
			break;
		}

	}

	public void doQuery() {
		// Trimming means input made only of spaces counts as empty and is rejected; for example "
		// " becomes "" and takes the toast branch.
		String num = et_num.getText().toString().trim();
		if (StringUtil.isNullOrEmpty(num)) {
			showToast("请填写号码");
			shake(s_query);
		} else {
			doQuery(num);
		}
	}

	/**
	 * Only ta is applied to the view: the button slides 100 pixels right and 100 down over 500 ms,
	 * plays twice because of one repeat, and returns to its place since fillAfter is false.
	 */
	public void shake(View view) {
		AnimationSet as = new AnimationSet(true);
		final TranslateAnimation ta = new TranslateAnimation(0.0f, 100.0f, 0.0f, 100.0f);
		ta.setFillAfter(false);
		ta.setDuration(500);
		ta.setRepeatCount(1);

		TranslateAnimation ta1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 100.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		ta1.setFillAfter(false);
		ta1.setDuration(100);
		ta1.setRepeatCount(1);

		as.addAnimation(ta);
		as.addAnimation(ta1);
		as.setFillAfter(false);
		as.setDuration(100);
		as.setRepeatCount(3);
		view.setAnimation(ta);
		ta.start();
	}

	private void doQuery(String cardNum) {
		showProgressDialog();
		String uid = "";
		Request request = RequestMaker.getInstance().getQueryOnlineRequest(uid, cardNum);
		getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(this) {

			@Override
			public void onSuccessed(SubBaseResponse response, String jsonString) {
			}

			@Override
			public void onCompleted(SubBaseResponse response, String jsonString) {
				// The screen closes here; onSuccessed is left empty.
				finish();
			}
		});
	}

}
