package com.selvavik.utility.user;

import com.hb.module.core.entity.user.User;
import com.hb.module.core.store.user.UserStore;
import com.huoli.common.app.AppContext;

/**
 * The signed-in user; an empty user before anyone signs in, never null.
 */
public class UserManager {
    public static User getCurrentUser() {
        User user = UserStore.getUser(AppContext.getContext());
        return user == null ? new User() : user;
    }
}
