package com.huoli.common.base;

import android.content.Context;

/**
 * The application context, under the package the push code names.
 */
public class AppContext {
    public static Context getContext() {
        return com.huoli.common.app.AppContext.getContext();
    }
}
