package com.huoli.module.router;

import android.content.Context;

/**
 * A request to open the page a config names; the config is the page's address.
 */
public class RouteRequest extends com.huoli.componentmanager.core.RouteRequest {
    public RouteRequest(Context context, String config) {
        super(context, config);
    }
}
