/*
 * Static text screen built on the shared activity_text_page layout. initView sets the title bar
 * and fills the body from a string resource, and no network or click handling is done.
 */
package com.brameria.kaisa.ui.setting.activity;

import android.view.View;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.widget.TitleBar;

/**
 * 帮助中心
 */
public class HelpActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        // The tb_text_page and tv_text_page lookups in initView depend on this layout being set
        // first.
        setContentView(R.layout.activity_text_page);
    }

    @Override
    public void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_text_page);
        titleBar.setTitle(getString(R.string.myAccount));
        titleBar.setBack(true);
        ((TextView) findViewById(R.id.tv_text_page)).setText(R.string.help_content);
    }

    /**
     * Left empty because the help text does not depend on connectivity.
     */
    @Override
    public void onNetChanged(boolean isNetConnect, boolean isNetAvailable) {

    }

    @Override
    public void onClick(View v) {

    }
}
