package com.huoli.componentmanager.core;

/**
 * How a route ended; 404 when no screen takes its address.
 */
public interface RouteCallback {
    void onSuccess(RouteRequest request);

    void onFailure(RouteRequest request, int errCode);
}
