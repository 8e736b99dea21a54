/*
 * Builds its layout in code from the phone and an optional WeChat code in the starting intent. The
 * confirm button sends the typed code with both values to HttpApi.confirmSmsCode on the thread
 * pool. The result comes back on the main thread: code 1 finishes with RESULT_OK, and anything
 * else shows the server's description. Of the public keys, only INTENT_EXTRA_PHONE is read in this
 * class.
 */
package com.selvavik.hb.view.user;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.module.core.entity.Entity;
import com.hb.module.core.entity.user.User;
import com.hb.module.core.util.Constants;
import com.huoli.widget.SnackBarUtil;
import com.selvavik.network.HttpApi;

/**
 * Account verification in its plainest form: the SMS code sent to the phone is typed in and
 * checked by the server, which binds the phone (to the WeChat user when a code came along) and
 * signs the user in. Success returns RESULT_OK.
 */
public class AccountVerifyActivity extends Activity {
    public static final String INTENT_EXTRA_PHONE = Constants.PACKAGE_NAME + ".AccountVerifyActivity.INTENT_EXTRA_PHONE";
    public static final String INTENT_EXTRA_FROM_LOGIN = Constants.PACKAGE_NAME + ".AccountVerifyActivity.INTENT_EXTRA_FROM_LOGIN";
    public static final String INTENT_EXTRA_TYPE = Constants.PACKAGE_NAME + ".AccountVerifyActivity.INTENT_EXTRA_TYPE";
    public static final String ACTION_FINISH = Constants.PACKAGE_NAME + ".AccountVerifyActivity.ACTION_FINISH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String phone = getIntent().getStringExtra(INTENT_EXTRA_PHONE);
        // The key belongs to ChangePhoneGetVerifyCodeActivity, so callers must use that class's
        // constant; when absent the value is null and passed on as null.
        final String weixinCode = getIntent().getStringExtra(ChangePhoneGetVerifyCodeActivity.INTENT_EXTRA_WEIXIN_CODE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tip = new TextView(this);
        tip.setText("验证码已发送至 " + phone);
        final EditText codeEdit = new EditText(this);
        codeEdit.setHint("请输入验证码");
        // Number input, so the keyboard shows digits.
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button confirm = new Button(this);
        confirm.setText("确定");
        layout.addView(tip);
        layout.addView(codeEdit);
        layout.addView(confirm);
        setContentView(layout);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at the moment of the press; an empty code is sent as it is, and the server
                // judges it.
                final String code = codeEdit.getText().toString();
                // THREAD_POOL_EXECUTOR lets the request run alongside other AsyncTasks instead of
                // waiting in the default serial queue.
                new AsyncTask<Void, Void, Entity<User>>() {
                    @Override
                    protected Entity<User> doInBackground(Void... params) {
                        return HttpApi.confirmSmsCode(phone, code, weixinCode);
                    }

                    @Override
                    protected void onPostExecute(Entity<User> result) {
                        // Only code 1 counts as success; on any other code the screen stays open
                        // so the user can try again.
                        if (result.getCode() == 1) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            SnackBarUtil.showError(AccountVerifyActivity.this, result.getDesc());
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }
}
