/*
 * Walks a HBRouterRequest's interceptors one at a time, with each proceed calling the next. After
 * the last one it resolves the address through ComponentRegistry and starts that activity with the
 * request's Serializable extras. With a StartedCallback and a FragmentActivity context, it starts
 * for a result through ActivityLauncher. The request's RouteCallback receives success for code 200
 * and failure with the code otherwise.
 */
package com.huoli.module.navigator;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.huoli.componentmanager.core.InterceptorCallback;
import com.huoli.componentmanager.core.RouteCallback;
import com.huoli.componentmanager.core.RouteRequest;
import com.huoli.componentmanager.router.component.ComponentInfo;
import com.huoli.componentmanager.router.component.ComponentRegistry;
import com.huoli.module.callback.ActivityResultCallback;
import com.huoli.module.routing.HBRouterRequest;
import com.huoli.module.tool.ActivityLauncher;

import java.io.Serializable;
import java.util.Map;

/**
 * Opens the screen that takes a request's address: the interceptors run in turn (each may end the
 * route with a code), then the screen starts with the request's extras, for a result when a
 * StartedCallback is given. No screen for the address ends the route with 404.
 */
public class Navigator {
    /**
     * Extras keys; an Integer request code is Serializable, so it is also copied into the intent.
     */
    static final String EXTRA_REQUEST_CODE = "com.huoli.componentmanager.router.request_code";
    static final String EXTRA_STARTED_CALLBACK = "com.huoli.componentmanager.router.started_callback";

    public static void start(HBRouterRequest request) {
        intercept(request, 0);
    }

    private static void intercept(final HBRouterRequest request, final int index) {
        // An empty interceptor array opens the screen right away.
        if (index >= request.getInterceptors().length) {
            open(request);
            return;
        }
        // An interceptor that calls neither method leaves the route with no callback at all.
        request.getInterceptors()[index].intercept(request, new InterceptorCallback() {
            @Override
            public void onComplete(int code) {
                finish(request, code);
            }

            @Override
            public void proceed() {
                intercept(request, index + 1);
            }
        });
    }

    private static void open(HBRouterRequest request) {
        ComponentInfo info = ComponentRegistry.getInstance().findComponent(request);
        if (info == null) {
            finish(request, 404);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUri()).setClassName(info.packageName, info.className);
        for (Map.Entry<String, Object> e : request.getExtras().entrySet()) {
            // Other values are left out of the intent but stay readable here, as the started
            // callback is.
            if (e.getValue() instanceof Serializable) {
                intent.putExtra(e.getKey(), (Serializable) e.getValue());
            }
        }
        final Object started = request.getExtras().get(EXTRA_STARTED_CALLBACK);
        Object code = request.getExtras().get(EXTRA_REQUEST_CODE);
        // Without a StartedCallback, or without a FragmentActivity context, the screen starts
        // plainly and the started callback is never called.
        if (started instanceof StartedCallback && request.getContext() instanceof FragmentActivity) {
            // A missing or non-Integer request code becomes 0.
            ActivityLauncher.startForResult(request.getContext(), new ActivityResultCallback() {
                @Override
                public void onResult(boolean success, Intent data, int requestCode) {
                    ((StartedCallback) started).onStarted(success, data, requestCode);
                }
            }, intent, code instanceof Integer ? (Integer) code : 0);
        } else {
            request.getContext().startActivity(intent);
        }
        // Reports 200 once the start call returns, not when the screen answers.
        finish(request, 200);
    }

    private static void finish(RouteRequest request, int code) {
        // The cast assumes an HBRouterRequest, which every caller here passes.
        RouteCallback callback = ((HBRouterRequest) request).getCallback();
        // Without a callback, the outcome goes unreported.
        if (callback == null) {
            return;
        }
        if (code == 200) {
            callback.onSuccess(request);
        } else {
            callback.onFailure(request, code);
        }
    }
}
