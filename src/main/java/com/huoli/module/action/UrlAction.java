/*
 * Pairs an address with the context to open it from; ActionRouter reads both.
 */
package com.huoli.module.action;

import android.content.Context;

/**
 * An address to open from a screen.
 */
public class UrlAction {
    private final Context context;
    private final String url;

    public UrlAction(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }
}
