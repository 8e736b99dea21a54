/*
 * Part of the replacement server: hotel cities, the hotel list (filtered by city, keyword, price
 * band and star, paged, with the lowest price and the distance), rooms with their rate plans,
 * extra services and the hotel's introduction, all from hotels.json and hotel_cities.json.
 */
package com.brameria.kaisa.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Locale;
import java.util.Map;

class HotelApi {

    static final int PAGE_SIZE = 3;
    private static final String[] STAR_TEXT = {"经济型", "一星级", "二星级", "三星级", "四星级", "五星级"};
    private static final int[][] PRICE_BANDS = {{0, Integer.MAX_VALUE}, {0, 150}, {150, 300}, {300, 450}, {450, 600},
            {600, 1000}, {1000, Integer.MAX_VALUE}};

    private final ReplacementServer server;

    HotelApi(ReplacementServer server) {
        this.server = server;
    }

    void register(Map<String, ReplacementServer.Handler> handlers) {
        handlers.put("/hotel/returnCity.hlt", p -> ReplacementServer.ok()
                .fluentPut("cityInfo", server.object("hotel_cities.json").getJSONArray(p.get("cityType"))));
        handlers.put("/hotel/queryHotel.hlt", this::hotels);
        handlers.put("/hotel/queryRoom.hlt", this::rooms);
        handlers.put("/hotel/queryOtherServices.hlt", this::otherServices);
        handlers.put("/hotel/queryHotelDetails.hlt", this::details);
    }

    JSONObject hotel(String id) {
        for (Object o : server.array("hotels.json")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The rate plan with the given AId, with its room type and hotel under "room" and "hotel". */
    JSONObject product(String aid) {
        for (Object h : server.array("hotels.json")) {
            for (Object r : ((JSONObject) h).getJSONArray("rooms")) {
                for (Object p : ((JSONObject) r).getJSONArray("products")) {
                    if (((JSONObject) p).getString("AId").equals(aid)) {
                        return ((JSONObject) p).fluentPut("room", r).fluentPut("hotel", h);
                    }
                }
            }
        }
        return null;
    }

    static int lowestPrice(JSONObject room) {
        int lowest = Integer.MAX_VALUE;
        for (Object p : room.getJSONArray("products")) {
            lowest = Math.min(lowest, ((JSONObject) p).getIntValue("roomPrice"));
        }
        return lowest;
    }

    private static int lowestPriceOfHotel(JSONObject hotel) {
        int lowest = Integer.MAX_VALUE;
        for (Object r : hotel.getJSONArray("rooms")) {
            lowest = Math.min(lowest, lowestPrice((JSONObject) r));
        }
        return lowest;
    }

    private JSONObject hotels(Map<String, String> p) {
        String keyword = p.get("keyword");
        int band = 0;
        int level = 0;
        String star = p.get("star");
        if (star != null && star.contains("/")) {
            String[] parts = star.split("/", -1);
            band = parts[0].isEmpty() ? 0 : Integer.parseInt(parts[0]);
            level = parts.length < 2 || parts[1].isEmpty() ? 0 : Integer.parseInt(parts[1]);
        } else if (star != null && star.matches("\\d")) {
            level = Integer.parseInt(star);
        }
        // Distances are measured from the position sent, or from the city's centre when none is.
        String lat = p.get("lat");
        String lon = p.get("lon");
        if (lat == null || lon == null || lat.isEmpty() || lon.isEmpty()) {
            for (Object cities : server.object("hotel_cities.json").values()) {
                for (Object c : (JSONArray) cities) {
                    if (((JSONObject) c).getString("cityname").equals(p.get("city"))) {
                        lat = ((JSONObject) c).getString("lat");
                        lon = ((JSONObject) c).getString("lon");
                    }
                }
            }
        }
        JSONArray matches = new JSONArray();
        for (Object o : server.array("hotels.json")) {
            JSONObject h = (JSONObject) o;
            int price = lowestPriceOfHotel(h);
            if (!h.getString("city").equals(p.get("city"))
                    || (keyword != null && !keyword.isEmpty() && !h.getString("hotelname").contains(keyword) && !h.getString("address").contains(keyword))
                    || (level > 0 && h.getIntValue("star") != level)
                    || price < PRICE_BANDS[band][0] || price >= PRICE_BANDS[band][1]) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"id", "hotelname", "address", "phone", "lat", "lon"}) {
                row.put(key, h.getString(key));
            }
            row.put("star", STAR_TEXT[h.getIntValue("star")]);
            row.put("imageUrl", h.getJSONArray("images").getString(0));
            row.put("prepaidlowestPrice", String.valueOf(price));
            row.put("distances", distance(lat, lon, h));
            matches.add(row);
        }
        int pageCount = Math.max(1, (matches.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = p.get("pageNo") == null ? 1 : Integer.parseInt(p.get("pageNo"));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matches.size(), page * PAGE_SIZE); i++) {
            list.add(matches.get(i));
        }
        return ReplacementServer.ok().fluentPut("hotelList", list).fluentPut("pageCount", String.valueOf(pageCount));
    }

    /** Kilometres from the given point. */
    private static String distance(String lat, String lon, JSONObject h) {
        double la1 = Math.toRadians(Double.parseDouble(lat));
        double la2 = Math.toRadians(h.getDoubleValue("lat"));
        double dLon = Math.toRadians(h.getDoubleValue("lon") - Double.parseDouble(lon));
        double km = 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dLon)));
        return String.format(Locale.ROOT, "%.1f", km);
    }

    private JSONObject rooms(Map<String, String> p) {
        JSONObject h = hotel(p.get("hotelId"));
        if (h == null) {
            return ReplacementServer.fail("酒店不存在");
        }
        JSONArray rooms = new JSONArray();
        for (Object o : h.getJSONArray("rooms")) {
            JSONObject r = (JSONObject) o;
            JSONObject room = new JSONObject(true);
            for (String key : new String[]{"id", "roomname", "area", "bedtype", "floor", "windowtype", "reservationMode"}) {
                room.put(key, r.getString(key));
            }
            room.put("lowestPrice", String.valueOf(lowestPrice(r)));
            JSONArray products = new JSONArray();
            for (Object q : r.getJSONArray("products")) {
                JSONObject product = (JSONObject) ((JSONObject) q).clone();
                product.remove("extras");
                product.put("roomPrice", String.valueOf(product.getIntValue("roomPrice")));
                products.add(product);
            }
            room.put("products", products);
            rooms.add(room);
        }
        return ReplacementServer.ok().fluentPut("roomList", rooms).fluentPut("imgList", h.getJSONArray("images"))
                .fluentPut("address", h.getString("address")).fluentPut("phone", h.getString("phone"))
                .fluentPut("lat", h.getString("lat")).fluentPut("lon", h.getString("lon")).fluentPut("star", h.getString("star"));
    }

    private JSONObject otherServices(Map<String, String> p) {
        JSONObject product = product(p.get("aid"));
        if (product == null) {
            return ReplacementServer.fail("价格计划不存在");
        }
        JSONObject e = product.getJSONObject("extras");
        JSONObject services = new JSONObject(true)
                .fluentPut("isAddBed", e.getString("bed")).fluentPut("bedPrice", e.getString("bedFee"))
                .fluentPut("isAddBedwithbre", e.getString("bedWithbre")).fluentPut("bedwithbrePrice", e.getString("bedWithbreFee"))
                .fluentPut("isAddBreakfast", e.getString("breakfast")).fluentPut("breakfastPrice", e.getString("breakfastFee"))
                .fluentPut("isAddBroadband", e.getString("broadband")).fluentPut("broadbandPrice", e.getString("broadbandFee"))
                .fluentPut("isAddChlbreakfast", e.getString("childbreakfast")).fluentPut("chdbrePrice", e.getString("childbreFee"))
                .fluentPut("isAddTaxesFees", e.getString("taxes")).fluentPut("taxesFeesPrice", e.getString("taxesFee"));
        return ReplacementServer.ok().fluentPut("otherServices", services).fluentPut("totalPrice", product.getString("roomPrice"));
    }

    private JSONObject details(Map<String, String> p) {
        JSONObject h = hotel(p.get("hotelId"));
        if (h == null) {
            return ReplacementServer.fail("酒店不存在");
        }
        return ReplacementServer.ok().fluentPut("hotel_description", h.getString("hotel_description"))
                .fluentPut("introeditor", h.getString("introeditor")).fluentPut("availpolicy", h.getString("availpolicy"))
                .fluentPut("service_description", h.getJSONArray("services"));
    }
}
