/*
 * Shows the message details screen: the base activity inflates the layout through
 * setContentLayout, then initView titles the bar and turns on its back control, while network
 * changes and clicks are ignored.
 */
package com.brameria.kaisa.ui.msg.activity;

import android.view.View;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.widget.TitleBar;

public class MsgDetailsActivity extends BaseActivity {

    private TitleBar titleBar;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_msg_details);
    }

    @Override
    public void initView() {

        titleBar = (TitleBar) findViewById(R.id.tb_msg_details);
        titleBar.setTitle(getString(R.string.msg_details));
        titleBar.setBack(true);
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isNetAvailable) {

    }

    @Override
    public void onClick(View v) {

    }


}
