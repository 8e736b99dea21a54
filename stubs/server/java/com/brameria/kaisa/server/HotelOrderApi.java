/*
 * Part of the replacement server: hotel orders (filled in with the hotel issues).
 */
package com.brameria.kaisa.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class HotelOrderApi {

    final List<JSONObject> orders = new ArrayList<>();

    synchronized JSONObject find(String key, String value) {
        for (JSONObject order : orders) {
            if (value != null && value.equals(order.getString(key))) {
                return order;
            }
        }
        return null;
    }
}
