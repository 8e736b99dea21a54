/*
 * Holds the context to start from and the parsed address of the screen to open.
 */
package com.huoli.componentmanager.core;

import android.content.Context;
import android.net.Uri;

/**
 * A request to open the screen that takes an address.
 */
public class RouteRequest {
    private final Context context;
    private final Uri uri;

    public RouteRequest(Context context, String url) {
        this.context = context;
        this.uri = Uri.parse(url);
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    public String getScheme() {
        // Null when the address has no scheme.
        return uri.getScheme();
    }
}
