/*
 * Sends a number the user types to the server through getQueryOnlineRequest from the m_myorder
 * layout, and closes the screen when the request completes. bindViews finds the views and makes
 * this activity the query button's click listener, and onClick passes that tap to doQuery. A blank
 * entry shows a toast and moves the button, and no request is sent.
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

public class MyOrderActivity extends BaseActivity {

	private TitleBar mTitleBar;

	private MySettingView s_airLine,s_airPort_setOut,s_feedBack,s_passengerName,s_phoneNum;
	private RadioGroup rg_type;
	private EditText et_num;
	private Button s_query;

	/**
	 * Finds each view by id and makes this activity the click listener of the query button. The
	 * content view must already be set, or the lookups find nothing.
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
		setContentView(R.layout.m_myorder);
		// Runs right after setContentView, as soon as the m_myorder ids can be resolved.
		bindViews();
	}

	@Override
	public void initView() {
		bindViews();

		mTitleBar.setTitle("值机");
		mTitleBar.setBack(true);
	}

	@Override
	public void onNetChanged(boolean netConnected, boolean isPreNetConnected) {
	}

	@Override
	public void onClick(View v) {
		// Only the query button's id is acted on; any other clicked view does nothing.
		if (v.getId()==R.id.s_query) {
			doQuery();
		}
	}

	public void doQuery(){
		// Trimming comes first, so input made only of whitespace is treated as empty and refused.
		String number = et_num.getText().toString().trim();
		if (StringUtil.isNullOrEmpty(number)) {
			showToast("请填写号码");
			shake(s_query);
		}else {
			doQuery(number);
		}
	}

	public void shake(View view){
		// 创建一个动画集合
		AnimationSet as = new AnimationSet(true);
		// 设置第一个动画 -- 移动动画
		TranslateAnimation ta = new TranslateAnimation(0, 100, 0, 100);
		ta.setFillAfter(false);
		ta.setDuration(500);
		ta.setRepeatCount(1);

		// 设置第二个动画 -- 颤动
		TranslateAnimation ta1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 100,Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF, 0);
		ta1.setFillAfter(false);
		ta1.setDuration(100);
		ta1.setRepeatCount(1);

		// 加入动画
		as.addAnimation(ta);
		as.addAnimation(ta1);
		as.setFillAfter(false);
		as.setDuration(100);
		as.setRepeatCount(3);

		// ta shifts the view by 100 px on both axes over 500 ms. Repeat count 1 makes it play
		// twice, and since fill-after is off the view ends back in place.
		view.setAnimation(ta);
		ta.start();
	}

	/**
	 * A progress dialog is shown before the trimmed number is sent as limits.
	 */
	private void doQuery(String limits) {
		showProgressDialog();
		String uid="";
		Request requst = RequestMaker.getInstance().getQueryOnlineRequest(uid, limits);
		getNetWorkDate(requst, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(this) {
			@Override
			public void onSuccessed(SubBaseResponse response, String responseString) {
			}
			@Override
			public void onCompleted(SubBaseResponse result, String resultString) {
				finish();
			}
		});
	}
}
