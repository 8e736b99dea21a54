package com.huoli.module;

import android.content.Context;
import android.text.TextUtils;

import com.selvavik.utility.BrowserUtils;

/**
 * Entry for the module code: opening links and whether a user is signed in.
 */
public class ModuleManager {
    private static final ModuleManager INSTANCE = new ModuleManager();

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public void openUrl(String url, Context context) {
        BrowserUtils.openUrl(url, context);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(UserManager.getInstance().getUserId());
    }
}
