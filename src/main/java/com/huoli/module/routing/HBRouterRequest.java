/*
 * A route request that also carries the values, interceptors and callback that Navigator reads;
 * putExtra chains, so a request can be built in one expression.
 */
package com.huoli.module.routing;

import android.content.Context;

import com.huoli.componentmanager.core.RouteCallback;
import com.huoli.componentmanager.core.RouteInterceptor;
import com.huoli.componentmanager.core.RouteRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A route request with its extras, interceptors and callback.
 */
public class HBRouterRequest extends RouteRequest {
    /**
     * Keeps insertion order; putting a key again replaces its value.
     */
    private final Map<String, Object> extras = new LinkedHashMap<>();
    /**
     * Empty by default, so Navigator opens the screen right away; Navigator reads its length, so
     * this needs an array, not null.
     */
    private RouteInterceptor[] interceptors = new RouteInterceptor[0];
    private RouteCallback callback;

    public HBRouterRequest(Context context, String url) {
        super(context, url);
    }

    public HBRouterRequest putExtra(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setInterceptors(RouteInterceptor[] interceptors) {
        this.interceptors = interceptors;
    }

    public RouteInterceptor[] getInterceptors() {
        return interceptors;
    }

    public void setCallback(RouteCallback callback) {
        this.callback = callback;
    }

    public RouteCallback getCallback() {
        return callback;
    }
}
