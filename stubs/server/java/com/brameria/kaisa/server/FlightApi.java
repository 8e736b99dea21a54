/*
 * Part of the replacement server: flight search from the schedule in flights.json (one row per
 * flight and cabin, the cheapest cabin of each flight marked isLower) and the cabins' rules.
 */
package com.brameria.kaisa.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class FlightApi {

    private final ReplacementServer server;

    FlightApi(ReplacementServer server) {
        this.server = server;
    }

    void register(Map<String, ReplacementServer.Handler> handlers) {
        handlers.put("/ticket/queryFlightList.hlt", this::flightList);
        handlers.put("/ticket/endorseRule.hlt", this::rule);
    }

    /** The flights of one route and day: orgDate is yyyyMMdd. */
    private JSONObject flightList(Map<String, String> p) {
        String org = p.get("strOrgcity");
        String det = p.get("strDetcity");
        String day;
        try {
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).parse(p.get("orgDate")));
        } catch (ParseException | NullPointerException e) {
            return ReplacementServer.fail("日期格式错误");
        }
        String sameAirline = p.get("straircomp");
        JSONArray rows = new JSONArray();
        for (Object o : server.array("flights.json")) {
            JSONObject flight = (JSONObject) o;
            if (!flight.getString("orgcity").equals(org) || !flight.getString("detcity").equals(det)
                    || (sameAirline != null && !sameAirline.isEmpty() && !flight.getString("airCompany").equals(sameAirline))) {
                continue;
            }
            rows.addAll(rowsOf(flight, day));
        }
        return ReplacementServer.ok().fluentPut("strOrgcity", org).fluentPut("strDetcity", det)
                .fluentPut("orgDate", p.get("orgDate")).fluentPut("tripType", p.get("tripType"))
                .fluentPut("tripCount", p.get("tripCount")).fluentPut("dispplayTripInfo", rows);
    }

    JSONArray rowsOf(JSONObject flight, String day) {
        JSONObject names = server.object("airports.json");
        JSONArray rows = new JSONArray();
        JSONArray cabins = flight.getJSONArray("cabins");
        double yprice = flight.getDoubleValue("yprice");
        int cheapest = 0;
        for (int i = 1; i < cabins.size(); i++) {
            if (cabins.getJSONObject(i).getIntValue("discount") < cabins.getJSONObject(cheapest).getIntValue("discount")) {
                cheapest = i;
            }
        }
        String arrDay = flight.getString("arrvitime").compareTo(flight.getString("starttime")) < 0 ? nextDay(day) : day;
        for (int i = 0; i < cabins.size(); i++) {
            JSONObject cabin = cabins.getJSONObject(i);
            JSONObject row = new JSONObject(true);
            row.put("airCompany", flight.getString("airCompany"));
            row.put("airCompanyStr", server.object("airlines.json").getString(flight.getString("airCompany")));
            row.put("airline", flight.getString("airline"));
            row.put("airlineshare", "");
            row.put("planetype", flight.getString("planetype"));
            row.put("planeName", flight.getString("planeName"));
            row.put("planeVersion", flight.getString("planeVersion"));
            row.put("orgcity", flight.getString("orgcity"));
            row.put("detcity", flight.getString("detcity"));
            row.put("orgcityStr", names.getString(flight.getString("orgcity")));
            row.put("detcityStr", names.getString(flight.getString("detcity")));
            row.put("orgterm", flight.getString("orgterm"));
            row.put("detterm", flight.getString("detterm"));
            row.put("starttime", flight.getString("starttime"));
            row.put("arrvitime", flight.getString("arrvitime"));
            row.put("startdateStr", day + " " + flight.getString("starttime"));
            row.put("arrvidateStr", arrDay + " " + flight.getString("arrvitime"));
            row.put("startdate", new JSONObject().fluentPut("time", millis(day + " " + flight.getString("starttime"))));
            row.put("arrvidate", new JSONObject().fluentPut("time", millis(arrDay + " " + flight.getString("arrvitime"))));
            row.put("enddate", arrDay);
            row.put("cangwei", cabin.getString("cangwei"));
            row.put("cangweiDesc", cabin.getString("cangweiDesc"));
            int discount = cabin.getIntValue("discount");
            row.put("discountrate", String.valueOf(discount));
            row.put("price", Math.round(yprice * discount / 1000.0) * 10.0);
            row.put("aprice", Math.round(yprice * discount / 1000.0) * 10.0);
            row.put("fprice", yprice * 4);
            row.put("yprice", yprice);
            row.put("taxfee", flight.getDoubleValue("taxfee"));
            row.put("fueltax", flight.getDoubleValue("fueltax"));
            row.put("seatsLeft", cabin.getString("seats"));
            row.put("food", flight.getString("food"));
            row.put("ffstr", "");
            row.put("priceType", "1");
            row.put("rulecode", cabin.getString("cangwei"));
            row.put("lstPrice", "");
            row.put("isLower", i == cheapest ? "1" : "0");
            rows.add(row);
        }
        return rows;
    }

    /** The cabin's refund and change rules; the fees depend on the days left before departure. */
    private JSONObject rule(Map<String, String> p) {
        JSONObject rule = server.object("rules.json").getJSONObject(p.get("cangwei"));
        if (rule == null) {
            rule = server.object("rules.json").getJSONObject("Y");
        }
        long days = 0;
        String origin = p.get("originTime");
        if (origin != null && origin.length() >= 10) {
            days = TimeUnit.MILLISECONDS.toDays(millis(origin.substring(0, 10) + " 00:00") - System.currentTimeMillis());
        }
        int band = days > 7 ? 0 : days >= 2 ? 1 : 2;
        String airline = server.object("airlines.json").getString(p.get("airlineCompany"));
        String text = (airline == null ? "" : airline) + " " + p.get("cangwei") + "舱\n"
                + "退票：收取票面价" + rule.getJSONArray("refund").getIntValue(band) + "%的退票费\n"
                + "改期：收取票面价" + rule.getJSONArray("change").getIntValue(band) + "%的改期费\n"
                + "签转条件：" + rule.getString("endorse");
        return ReplacementServer.ok().fluentPut("strRule", text);
    }

    static long millis(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(dateTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String nextDay(String day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis(day + " 00:00") + TimeUnit.DAYS.toMillis(1)));
    }
}
