/*
 * A route step that either ends the route or proceeds, through its callback.
 */
package com.huoli.componentmanager.core;

public interface RouteInterceptor {
    void intercept(RouteRequest request, InterceptorCallback callback);
}
