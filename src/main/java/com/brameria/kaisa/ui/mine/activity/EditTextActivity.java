/*
 * Edits the user's email. The title bar's right button saves it: the address is checked, written
 * into the stored user info and returned to the caller as the text extra.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.bean.UserInfo;
import com.brameria.kaisa.framework.spfs.SharedPrefHelper;
import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.framework.widget.TitleBar;

/**
 * 修改邮箱：格式正确才返回
 */
public class EditTextActivity extends BaseActivity {

    private EditText etText;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_edit_text);
    }

    @Override
    public void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_edit_text);
        titleBar.setTitle("邮箱");
        titleBar.setBack(true);
        titleBar.setTitleRight(getString(R.string.save));
        titleBar.setOnRightclickListener(this);
        etText = (EditText) findViewById(R.id.et_edit_text);
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isNetAvailable) {

    }

    /**
     * Any click routed to this listener runs the save; initView registers the title bar's right
     * button for it.
     */
    @Override
    public void onClick(View v) {
        String email = etText.getText().toString().trim();
        if (!StringUtil.isEmail(email)) {
            showToast("请输入正确的邮箱");
            return;
        }
        // Updates the copy held by SharedPrefHelper so the new email persists, then gives the
        // caller the same value to show.
        UserInfo user = SharedPrefHelper.getInstance().getUserInfo();
        user.setEmail(email);
        SharedPrefHelper.getInstance().setUserInfo(user);
        setResult(RESULT_OK, new Intent().putExtra("text", email));
        finish();
    }
}
