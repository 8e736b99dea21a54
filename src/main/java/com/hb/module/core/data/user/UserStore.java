/*
 * Forwards reads and writes to the store-package UserStore. saveUserName loads the saved user,
 * sets the name and saves the whole record back.
 */
package com.hb.module.core.data.user;

import android.content.Context;

import com.hb.module.core.entity.user.User;

/**
 * The same user store under the package the profile screens name.
 */
public class UserStore {

    public static User getUser(Context context) {
        return com.hb.module.core.store.user.UserStore.getUser(context);
    }

    public static void saveUser(User user) {
        com.hb.module.core.store.user.UserStore.saveUser(user);
    }

    public static void saveUserName(Context context, String name) {
        User user = getUser(context);
        // With no saved user there is nothing to rename, so nothing is written.
        if (user != null) {
            user.setName(name);
            saveUser(user);
        }
    }
}
