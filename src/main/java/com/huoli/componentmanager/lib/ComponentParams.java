package com.huoli.componentmanager.lib;

import java.util.LinkedHashMap;

/**
 * The values an event carries.
 */
public class ComponentParams extends LinkedHashMap<String, String> {
    public static ComponentParams obtain() {
        return new ComponentParams();
    }
}
