package com.huoli.componentmanager.router.component;

/**
 * How a route went, and the page it was for (the address's host).
 */
public class RouteResult {
    public final String target;
    private final boolean success;

    public RouteResult(boolean success, String target) {
        this.success = success;
        this.target = target;
    }

    public boolean isSuccess() {
        return success;
    }
}
