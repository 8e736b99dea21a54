/*
 * Turns an event name and its string values into a broadcast Intent that is delivered only within
 * this app's package.
 */
package com.huoli.componentmanager.lib;

import android.content.Intent;

import com.huoli.common.app.AppContext;

import java.util.Map;

/**
 * Sends module events, as broadcasts named by the event with its values as extras.
 */
public class ComponentManager {
    private static final ComponentManager INSTANCE = new ComponentManager();

    public static ComponentManager getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String event) {
        // Without values, the event goes out with no extras.
        sendEvent(event, ComponentParams.obtain());
    }

    public void sendEvent(String event, ComponentParams params) {
        Intent intent = new Intent(event).setPackage(AppContext.getContext().getPackageName());
        // Each value becomes a String extra under its key, in the map's insertion order.
        for (Map.Entry<String, String> e : params.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        AppContext.getContext().sendBroadcast(intent);
    }
}
