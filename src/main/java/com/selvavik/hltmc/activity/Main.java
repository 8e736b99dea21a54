/*
 * Reads the current user from UserManager on creation and shows a centered greeting with the name,
 * or the phone when the name is null.
 */
package com.selvavik.hltmc.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.hb.module.core.entity.user.User;
import com.selvavik.utility.user.UserManager;

/**
 * The other version's main screen, in its plainest form: it greets the signed-in user.
 */
public class Main extends Activity {
    /**
     * Key for a deep-link extra; onCreate does not read it.
     */
    public static final String INTENT_EXTRA_KEY_DEEP_LINK = "Main.INTENT_EXTRA_KEY_DEEP_LINK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = UserManager.getCurrentUser();
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("欢迎，" + (user.getName() == null ? user.getPhone() : user.getName()));
        setContentView(text);
    }
}
