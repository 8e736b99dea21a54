package com.huoli.componentmanager.core;

/**
 * An interceptor's answer: end the route with a code, or let it go on.
 */
public interface InterceptorCallback {
    void onComplete(int code);

    void proceed();
}
