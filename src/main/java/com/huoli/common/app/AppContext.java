package com.huoli.common.app;

import android.content.Context;

import com.brameria.kaisa.framework.application.SoftApplication;

/**
 * The application context for code that is handed none.
 */
public class AppContext {
    public static Context getContext() {
        return SoftApplication.softApplication;
    }

    /** The app's id: its package name. */
    public static String getAppId() {
        return getContext().getPackageName();
    }
}
