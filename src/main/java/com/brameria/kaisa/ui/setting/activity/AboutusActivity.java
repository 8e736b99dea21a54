/*
 * Static text screen. setContentLayout sets the shared activity_text_page layout, and initView
 * fills its title bar and body from string resources. Network changes and clicks are not handled.
 */
package com.brameria.kaisa.ui.setting.activity;

import android.view.View;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.widget.TitleBar;

/**
 * 关于我们
 */
public class AboutusActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        // initView looks up tb_text_page and tv_text_page in this layout, so it has to be set
        // before initView runs.
        setContentView(R.layout.activity_text_page);
    }

    @Override
    public void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_text_page);
        titleBar.setTitle(getString(R.string.about));
        titleBar.setBack(true);
        ((TextView) findViewById(R.id.tv_text_page)).setText(R.string.about_content);
    }

    /**
     * Left empty because the page shows only fixed text and does nothing when connectivity
     * changes.
     */
    @Override
    public void onNetChanged(boolean isNetConnect, boolean isNetAvailable) {

    }

    @Override
    public void onClick(View v) {

    }
}
