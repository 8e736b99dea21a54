package com.huoli.componentmanager.lib;

/**
 * Posts a module event; the same broadcast as EventDispatcher.
 */
public class ComponentEventBus {
    private static final ComponentEventBus INSTANCE = new ComponentEventBus();

    public static ComponentEventBus getInstance() {
        return INSTANCE;
    }

    public void post(String event) {
        EventDispatcher.getInstance().dispatch(event);
    }
}
