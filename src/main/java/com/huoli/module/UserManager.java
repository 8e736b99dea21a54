/*
 * Reads the stored user for the app context on each call and gives its id, or null when no user is
 * stored.
 */
package com.huoli.module;

import com.hb.module.core.entity.user.User;
import com.hb.module.core.store.user.UserStore;
import com.huoli.common.app.AppContext;

/**
 * The signed-in user's id for the module code.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        User user = UserStore.getUser(AppContext.getContext());
        return user == null ? null : user.getId();
    }
}
