/*
 * Stores the user as one fastjson string under the key user in hb_user. Every read parses it
 * again, so each caller gets a new User object.
 */
package com.hb.module.core.store.user;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hb.module.core.entity.user.User;
import com.huoli.common.app.AppContext;

/**
 * Keeps the signed-in user of the other version in the preferences; null when nobody is signed in.
 */
public class UserStore {
    private static final String PREFS = "hb_user";
    private static final String KEY_USER = "user";

    public static User getUser(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_USER, null);
        return json == null ? null : JSON.parseObject(json, User.class);
    }

    public static void saveUser(User user) {
        // apply writes asynchronously, but a read right after already sees the new value in the
        // in-memory preferences.
        AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_USER, user == null ? null : JSON.toJSONString(user)).apply();
    }

    public static void saveWeixinName(String weixinName) {
        User user = getUser(AppContext.getContext());
        // Without a saved user, nothing is created or written.
        if (user != null) {
            user.setWeixinName(weixinName);
            saveUser(user);
        }
    }
}
