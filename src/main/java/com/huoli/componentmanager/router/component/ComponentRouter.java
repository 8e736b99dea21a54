/*
 * Resolves a request's address to an activity through ComponentRegistry and starts it with the
 * address's query values as extras. It reports the outcome with the address's host as the target.
 */
package com.huoli.componentmanager.router.component;

import android.app.Activity;
import android.content.Intent;

import com.huoli.componentmanager.core.RouteRequest;

/**
 * Opens the page that takes a request's address, with the address's query values as extras.
 */
public class ComponentRouter {
    private static final ComponentRouter INSTANCE = new ComponentRouter();

    public static ComponentRouter getInstance() {
        return INSTANCE;
    }

    public RouteResult route(RouteRequest request) {
        String target = request.getUri().getHost();
        ComponentInfo info = ComponentRegistry.getInstance().findComponent(request);
        if (info == null) {
            // The target is the host even on failure, and it may be null.
            return new RouteResult(false, target);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUri()).setClassName(info.packageName, info.className);
        for (String name : request.getUri().getQueryParameterNames()) {
            // Only the first value of a repeated name is kept: ?a=1&a=2 puts a=1.
            intent.putExtra(name, request.getUri().getQueryParameter(name));
        }
        if (!(request.getContext() instanceof Activity)) {
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        request.getContext().startActivity(intent);
        return new RouteResult(true, target);
    }
}
