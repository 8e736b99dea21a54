package com.huoli.componentmanager.lib;

import android.content.Intent;

import com.huoli.common.app.AppContext;

/**
 * Sends a module event to whoever listens for it, as a broadcast named by the event.
 */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(String event) {
        AppContext.getContext().sendBroadcast(new Intent(event).setPackage(AppContext.getContext().getPackageName()));
    }
}
