/*
 * Part of the replacement server: the order and trip lists. Stored flight and hotel orders are
 * filtered by the asking user, by role (my orders, or orders I approve), by status and by date
 * (upcoming = on or after the given day), then paged.
 */
package com.brameria.kaisa.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class OrderQueryApi {

    static final int HOTEL_PAGE_SIZE = 5;

    private final ReplacementServer server;

    OrderQueryApi(ReplacementServer server) {
        this.server = server;
    }

    void register(Map<String, ReplacementServer.Handler> handlers) {
        handlers.put("/ticket/queryPlaneTicket.hlt", this::flights);
        handlers.put("/hotel/queryHOrderList.hlt", this::hotels);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    private static JSONArray page(List<JSONObject> rows, String pageNo, int size) {
        int page = pageNo == null || pageNo.isEmpty() ? 1 : Integer.parseInt(pageNo);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    private JSONObject flights(Map<String, String> p) {
        String me = p.get("userid");
        String type = p.get("orderType");
        String status = p.get("orderStatus") == null ? "" : p.get("orderStatus");
        List<JSONObject> rows = new ArrayList<>();
        synchronized (server.airOrders) {
            for (JSONObject order : server.airOrders.orders) {
                String s = order.getString("orderStatus");
                String day = order.getJSONArray("legs").getJSONObject(0).getString("originTime").substring(0, 10);
                boolean match;
                if ("1".equals(type)) {
                    match = ("1".equals(status) && "1".equals(s) && me.equals(order.getString("approverId")))
                            || ("2".equals(status) && "3".equals(s) && me.equals(order.getString("auditorId")))
                            || ("3".equals(status) && "5".equals(s) && me.equals(order.getString("auditorId")));
                } else if ("6".equals(status)) {
                    // trips: every order not cancelled, upcoming (from bookDateStart) or past
                    boolean upcoming = "2".equals(p.get("dateType"));
                    match = me.equals(order.getString("userid")) && !"5".equals(s)
                            && (upcoming ? day.compareTo(p.get("bookDateStart")) >= 0 : day.compareTo(today()) < 0);
                } else {
                    match = me.equals(order.getString("userid")) && (status.isEmpty() || status.equals(s));
                }
                if (match) {
                    rows.add(row(order));
                }
            }
        }
        int size = p.get("pageSize") == null ? Math.max(1, rows.size()) : Integer.parseInt(p.get("pageSize"));
        JSONArray list = page(rows, p.get("pageNo"), size);
        for (Object o : list) {
            ((JSONObject) o).fluentPut("totalCount", rows.size()).fluentPut("pageCount", (rows.size() + size - 1) / size);
        }
        return ReplacementServer.ok().fluentPut("planeTicket", list);
    }

    private JSONObject row(JSONObject order) {
        JSONObject names = server.object("airports.json");
        JSONArray legs = order.getJSONArray("legs");
        JSONObject go = legs.getJSONObject(0);
        JSONObject row = new JSONObject(true);
        row.put("oid", order.getString("oid"));
        row.put("orderno", order.getString("orderno"));
        row.put("orderStatus", order.getString("orderStatus"));
        row.put("totalPrice", order.getString("totalPrice"));
        row.put("subscribeDate", order.getString("subscribeDate"));
        row.put("fligType", legs.size() > 1 ? "2" : "1");
        row.put("airline", go.getString("airline"));
        row.put("fligCityStart", names.getString(go.getString("originCity")));
        row.put("fligCityEnd", names.getString(go.getString("destinationCity")));
        row.put("fligAirportStart", names.getString(go.getString("originCity")) + "机场");
        row.put("fligAirportEnd", names.getString(go.getString("destinationCity")) + "机场");
        row.put("fligTerminalStart", go.getString("orgterm"));
        row.put("fligTerminalEnd", go.getString("detterm"));
        row.put("fligTimeStart", go.getString("originTime"));
        row.put("fligTimeEnd", go.getString("destinationTime"));
        row.put("flightDate", go.getString("originTime").substring(0, 10));
        if (legs.size() > 1) {
            JSONObject back = legs.getJSONObject(1);
            row.put("backAirLine", back.getString("airline"));
            row.put("startFligCity", names.getString(back.getString("originCity")));
            row.put("endFligCity", names.getString(back.getString("destinationCity")));
            row.put("startFligAirport", names.getString(back.getString("originCity")) + "机场");
            row.put("endFligAirport", names.getString(back.getString("destinationCity")) + "机场");
            row.put("startFligTerminal", back.getString("orgterm"));
            row.put("endFligTerminal", back.getString("detterm"));
            row.put("startFligTime", back.getString("originTime"));
            row.put("endFligTime", back.getString("destinationTime"));
        }
        List<String> travellers = new ArrayList<>();
        for (Object t : order.getJSONArray("passengersInfo")) {
            travellers.add(((JSONObject) t).getString("passengersName"));
        }
        row.put("passengerNamenums", travellers.size());
        row.put("passengerNames", String.join(",", travellers));
        return row;
    }

    /** orderForForm: mine 0 all, 1 to approve, 2 to pay, 3 upcoming, 4 past; approver 1 pending, 5 passed, 6 refused. */
    private JSONObject hotels(Map<String, String> p) {
        String me = p.get("userId");
        String form = p.get("orderForForm");
        List<JSONObject> rows = new ArrayList<>();
        synchronized (server.hotelOrders) {
            for (JSONObject order : server.hotelOrders.orders) {
                String s = order.getString("orderStatus");
                boolean match;
                if ("1".equals(p.get("orderType"))) {
                    boolean mine = false;
                    for (Object a : order.getJSONArray("hauditorInfo")) {
                        mine |= me.equals(((JSONObject) a).getString("userId"));
                    }
                    match = ("1".equals(form) && "7".equals(s) && mine)
                            || ("5".equals(form) && "8".equals(s) && me.equals(order.getString("auditorId")))
                            || ("6".equals(form) && "9".equals(s) && me.equals(order.getString("auditorId")));
                } else {
                    boolean live = !"6".equals(s) && !"9".equals(s);
                    match = me.equals(order.getString("userId")) && ("0".equals(form)
                            || ("1".equals(form) && "7".equals(s)) || ("2".equals(form) && "5".equals(s))
                            || ("3".equals(form) && live && order.getString("checkOutDate").compareTo(today()) > 0)
                            || ("4".equals(form) && live && order.getString("checkOutDate").compareTo(today()) <= 0));
                }
                if (match) {
                    JSONArray rooms = order.getJSONArray("roominfoList");
                    rows.add(new JSONObject(true).fluentPut("orderno", order.getString("orderNo"))
                            .fluentPut("reservationMode", "1").fluentPut("checkInDate", order.getString("checkInDate"))
                            .fluentPut("checkOutDate", order.getString("checkOutDate")).fluentPut("houseType", order.getString("roomname"))
                            .fluentPut("address", order.getString("address")).fluentPut("totalRoom", String.valueOf(rooms.size()))
                            .fluentPut("createTime", order.getString("createTime")).fluentPut("countryType", "1").fluentPut("orderStatus", s)
                            .fluentPut("hotelName", order.getString("hotelname")).fluentPut("totalPrice", order.getString("receivablePrice"))
                            .fluentPut("everyNight", rooms.getJSONObject(0).getJSONArray("everyDayPriceInfo").getJSONObject(0).getString("price"))
                            .fluentPut("personName", rooms.getJSONObject(0).getJSONArray("personInfo").getJSONObject(0).getString("personName")));
                }
            }
        }
        int pageCount = Math.max(1, (rows.size() + HOTEL_PAGE_SIZE - 1) / HOTEL_PAGE_SIZE);
        return ReplacementServer.ok().fluentPut("orderList", page(rows, p.get("pageNo"), HOTEL_PAGE_SIZE))
                .fluentPut("pageCount", String.valueOf(pageCount));
    }
}
