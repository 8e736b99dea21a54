/*
 * Shows a static common-questions screen. setContentLayout inflates the layout, initView looks up
 * the title bar in it and sets its text and back button, and network changes and clicks are
 * ignored.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.view.View;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.widget.TitleBar;

public class CommentProblemActivity  extends BaseActivity{
	private TitleBar mTitleBar;
	
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_commentproblem);
    }
    @Override
    public void initView() {
    	mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        mTitleBar.setTitle("常见问题");
        mTitleBar.setBack(true);
    }
    @Override
    public void onNetChanged(boolean isNetConnect, boolean isWifi) {
        
    }
    @Override
    public void onClick(View v) {
        
    }
}
