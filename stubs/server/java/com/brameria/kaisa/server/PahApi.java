/*
 * Part of the replacement server: flight + hotel packages. A package is the cheapest go and back
 * flights of the schedule for the cities and dates asked, and the cheapest room of a hotel of at
 * least the asked star in the destination; its price adds flights (with taxes) for every person and
 * the room for every room and night. Booked packages are kept in memory.
 */
package com.brameria.kaisa.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class PahApi {

    private static final String[] STAR_TEXT = {"经济型", "一星级", "二星级", "三星级", "四星级", "五星级"};

    private final ReplacementServer server;
    private final FlightApi flights;
    /** Every booked package, in booking order. */
    final List<JSONObject> orders = new ArrayList<>();

    PahApi(ReplacementServer server, FlightApi flights) {
        this.server = server;
        this.flights = flights;
    }

    void register(Map<String, ReplacementServer.Handler> handlers) {
        handlers.put("/pah/queryPahProduct.hlt", this::product);
        handlers.put("/pah/pahFlightInfoQuery.hlt", this::flightsOfRoute);
        handlers.put("/pah/bookPahOrder.hlt", this::book);
    }

    private String code(String cityName) {
        JSONObject names = server.object("airports.json");
        for (String code : names.keySet()) {
            if (names.getString(code).equals(cityName)) {
                return code;
            }
        }
        return cityName;
    }

    /** The rows of one route and day (yyyy-MM-dd), every cabin. */
    private JSONArray rows(String org, String det, String day) {
        JSONArray rows = new JSONArray();
        for (Object o : server.array("flights.json")) {
            JSONObject f = (JSONObject) o;
            if (f.getString("orgcity").equals(org) && f.getString("detcity").equals(det)) {
                rows.addAll(flights.rowsOf(f, day));
            }
        }
        return rows;
    }

    private static JSONObject cheapest(JSONArray rows) {
        JSONObject best = null;
        for (Object o : rows) {
            JSONObject r = (JSONObject) o;
            if (best == null || r.getDoubleValue("price") < best.getDoubleValue("price")) {
                best = r;
            }
        }
        return best;
    }

    private JSONObject flightsOfRoute(Map<String, String> p) {
        String d = p.get("orgDate");
        String day = d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
        return ReplacementServer.ok().fluentPut("dispplayTripInfo", rows(code(p.get("strOrgcity")), code(p.get("strDetcity")), day));
    }

    private JSONObject trip(JSONObject row, boolean intMoney) {
        JSONObject trip = new JSONObject(true);
        trip.put("airline", row.getString("airline") + "$" + row.getString("airCompanyStr"));
        trip.put("orgcity", row.getString("orgcity") + "^" + row.getString("orgcityStr"));
        trip.put("detcity", row.getString("detcity") + "^" + row.getString("detcityStr"));
        for (String key : new String[]{"starttime", "arrvitime", "orgterm", "detterm", "cangwei", "cangweiDesc", "planetype",
                "startdate", "arrvidate"}) {
            trip.put(key, row.get(key));
        }
        for (String key : new String[]{"price", "taxfee", "fueltax"}) {
            trip.put(key, intMoney ? (Object) row.getIntValue(key) : (Object) row.getDoubleValue(key));
        }
        return trip;
    }

    private JSONObject product(Map<String, String> p) {
        String org = code(p.get("orgcity"));
        String det = code(p.get("detcity"));
        JSONObject go = cheapest(rows(org, det, p.get("startdate")));
        JSONObject back = cheapest(rows(det, org, p.get("enddate")));
        if (go == null || back == null) {
            return ReplacementServer.fail("没有符合条件的航班");
        }
        int star = p.get("hotelStar") == null ? 0 : Integer.parseInt(p.get("hotelStar"));
        JSONObject hotel = null;
        JSONObject room = null;
        JSONObject plan = null;
        for (Object o : server.array("hotels.json")) {
            JSONObject h = (JSONObject) o;
            if (!h.getString("city").equals(p.get("detcity")) || h.getIntValue("star") < star) {
                continue;
            }
            for (Object r : h.getJSONArray("rooms")) {
                for (Object q : ((JSONObject) r).getJSONArray("products")) {
                    if (plan == null || ((JSONObject) q).getIntValue("roomPrice") < plan.getIntValue("roomPrice")) {
                        hotel = h;
                        room = (JSONObject) r;
                        plan = (JSONObject) q;
                    }
                }
            }
        }
        if (plan == null) {
            return ReplacementServer.fail("没有符合条件的酒店");
        }
        int persons = Integer.parseInt(p.get("personCounts"));
        int rooms = Integer.parseInt(p.get("roomCounts"));
        long nights = TimeUnit.MILLISECONDS.toDays(FlightApi.millis(p.get("enddate") + " 00:00") - FlightApi.millis(p.get("startdate") + " 00:00"));
        double flight = go.getDoubleValue("price") + go.getDoubleValue("taxfee") + go.getDoubleValue("fueltax")
                + back.getDoubleValue("price") + back.getDoubleValue("taxfee") + back.getDoubleValue("fueltax");
        int salePrice = (int) Math.round(flight * persons + plan.getIntValue("roomPrice") * rooms * nights);
        JSONObject info = new JSONObject(true);
        info.put("goDisplayTrip", trip(go, false));
        info.put("backDisplayTrip", trip(back, true));
        info.put("hotelInfo", new JSONObject(true).fluentPut("hotelname", hotel.getString("hotelname"))
                .fluentPut("address", hotel.getString("address")).fluentPut("star", STAR_TEXT[hotel.getIntValue("star")]));
        info.put("orgcity", p.get("orgcity"));
        info.put("detcity", p.get("detcity"));
        info.put("compid", p.get("compid"));
        info.put("hotelid", hotel.getString("id"));
        info.put("roomid", room.getString("id"));
        info.put("productprId", plan.getString("prId"));
        info.put("productAId", plan.getString("AId"));
        info.put("roomPrice", plan.getIntValue("roomPrice"));
        info.put("roomCounts", rooms);
        info.put("salePrice", salePrice);
        return ReplacementServer.ok().fluentPut("startdate", p.get("startdate")).fluentPut("enddate", p.get("enddate"))
                .fluentPut("roomCounts", String.valueOf(rooms)).fluentPut("personCounts", String.valueOf(persons))
                .fluentPut("airAndHotelInfo", info)
                .fluentPut("recommendHotel", new JSONObject(true).fluentPut("name", room.getString("roomname") + " " + plan.getString("name"))
                        .fluentPut("breakfast", plan.getString("breakfast")).fluentPut("broadband", plan.getString("broadband")))
                .fluentPut("insurance", server.array("insurance.json").getJSONObject(0))
                .fluentPut("roomProducts", new JSONObject(true).fluentPut("id", plan.getString("prId"))
                        .fluentPut("roomname", room.getString("roomname")).fluentPut("price", plan.getString("roomPrice")));
    }

    /** The app may send a list or, after its bracket stripping, a single object. */
    private static JSONArray many(JSONObject json, String key) {
        Object value = json.get(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        JSONArray list = new JSONArray();
        if (value instanceof JSONObject) {
            list.add(value);
        }
        return list;
    }

    private synchronized JSONObject book(Map<String, String> p) {
        JSONObject json = JSON.parseObject(p.get(ReplacementServer.RAW_JSON));
        JSONArray packages = many(json, "pahHomePagevo");
        JSONArray travellers = many(json, "passengerInfo");
        if (packages.isEmpty() || travellers.isEmpty()) {
            return ReplacementServer.fail("请添加旅客");
        }
        if (json.getString("checkMan") == null || json.getString("checkMan").isEmpty()) {
            return ReplacementServer.fail("请添加审核人");
        }
        JSONObject order = new JSONObject(true);
        order.put("orderno", "PAH" + (orders.size() + 1));
        order.put("userid", json.getString("useid"));
        order.put("goFlight", many(packages.getJSONObject(0), "goDispplayTrip").getJSONObject(0).getString("airline"));
        order.put("backFlight", many(packages.getJSONObject(0), "backDispplayTrip").getJSONObject(0).getString("airline"));
        order.put("hotelid", packages.getJSONObject(0).getString("hotelid"));
        order.put("passengers", travellers);
        order.put("checkMan", json.getString("checkMan"));
        orders.add(order);
        return ReplacementServer.ok().fluentPut("msg", "预订成功");
    }
}
