/*
 * Reads the signed-in user from store.user.UserStore, which parses the saved JSON on every call.
 */
package com.hb.module.core.manager.user;

import android.content.Context;

import com.hb.module.core.entity.user.User;
import com.hb.module.core.store.user.UserStore;

/**
 * The signed-in user, or null.
 */
public class UserManager {
    public static User getUser(Context context) {
        return UserStore.getUser(context);
    }
}
