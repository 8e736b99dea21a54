package com.huoli.common.tool;

import java.util.Map;

public class MapUtil {
    /** The value under key as text, or "" when the map or the value is missing. */
    public static String getString(Map<String, ?> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
