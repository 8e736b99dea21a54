/*
 * Turns any object into a JSON string with fastjson.
 */
package com.huoli.module.bridge;

import com.alibaba.fastjson.JSON;

public class JsonHelper {
    public static String toJson(Object value) {
        return JSON.toJSONString(value);
    }
}
