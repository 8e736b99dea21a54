/*
 * Static explanation screen that inflates a fixed layout on a white background and offers no click
 * handling. Its title bar shows only a back arrow and an empty title, with dark status bar text.
 */
package com.selvavik.activity.ticket;

import android.os.Bundle;
import android.view.View;

import com.brameria.kaisa.R;
import com.selvavik.activity.base.BaseActivity;

public class OrderAuthShareExplainActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.hb_orderauth_share_explain_layout;
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.hb_white;
    }

    @Override
    protected boolean isFeatureEnabled() {
        return false;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, View rootView) {
        super.onInitView(savedInstanceState, rootView);
        setupTitleBar();
    }

    private void setupTitleBar() {
        setStatusBarDarkFont(true);
        getTitleBar().setLeftIcon(R.drawable.hb_new_arrows_left);
        // The title is cleared but the title view is kept visible.
        getTitleBar().setTitleText("");
        getTitleBar().getTitleView().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onClickView(View v) {

    }
}
