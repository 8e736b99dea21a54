/*
 * Asks the package manager which activity would handle a view intent for the request's address. It
 * reports that activity's package and class, or null when none resolves.
 */
package com.huoli.componentmanager.router.component;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.huoli.componentmanager.core.RouteRequest;

/**
 * Finds the screen that takes a request's address among the screens the system knows.
 */
public class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public ComponentInfo findComponent(RouteRequest request) {
        ResolveInfo resolved = request.getContext().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, request.getUri()), 0);
        if (resolved == null || resolved.activityInfo == null) {
            return null;
        }
        ComponentInfo info = new ComponentInfo();
        // A missing scheme is stored as an empty string.
        info.scheme = request.getScheme() == null ? "" : request.getScheme();
        info.packageName = resolved.activityInfo.packageName;
        info.className = resolved.activityInfo.name;
        return info;
    }
}
