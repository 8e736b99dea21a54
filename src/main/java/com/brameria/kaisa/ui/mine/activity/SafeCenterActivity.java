/*
 * Account-security screen showing a title bar and one setting row; tapping that row opens the
 * password screen through UIManager. bindViews looks up the views and registers the click
 * listener, and it is called from both setContentLayout and initView.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.view.View;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.login.activity.PwdSetActivity;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.widget.MySettingView;

/**
 * 我的账户-账户安全(密码)
 */
public class SafeCenterActivity extends BaseActivity {

	private TitleBar mTitleBar;
	private MySettingView s_changePwd;
	/**
	 * The lookups only succeed after setContentView has set m_safecenter as the layout.
	 */
	private void bindViews() {
		mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
		s_changePwd = (MySettingView) findViewById(R.id.s_changePwd);
		s_changePwd.setOnClickListener(this);
	}
	
	@Override
	public void setContentLayout() {
		setContentView(R.layout.m_safecenter);
		bindViews();
	}
	
	@Override
	public void initView() {
		bindViews();
		mTitleBar.setTitle("账户安全");
		mTitleBar.setBack(true);
	}


	@Override
	public void onNetChanged(boolean isNetConnect, boolean isConnected) {

	}

	@Override
	public void onClick(View view) {
		// Only the password row has a case; clicks from any other view fall through and do
		// nothing.
		switch (view.getId()) {
			case R.id.s_changePwd://修改登录密码
				UIManager.turnToAct(SafeCenterActivity.this, PwdSetActivity.class);
				break;
		}
	}

}
