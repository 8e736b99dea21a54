/*
 * Part of the replacement server: hotel orders. Submitting computes the price itself (rooms ×
 * room price × nights + each extra's price × its days) and stores the order with its guests,
 * notifiers and auditors; approvers pass (8) or refuse (9) pending orders (7); the detail is
 * answered from what was stored.
 */
package com.brameria.kaisa.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

class HotelOrderApi {

    private static final String[] PAY_LABELS = {"", "公司月结", "个人支付", "公司现结", "预付款支付"};
    /** The fee of serviceFlag 0..5: bed, broadband, breakfast, tax, child breakfast, bed with breakfast. */
    private static final String[] EXTRA_FEES = {"bedFee", "broadbandFee", "breakfastFee", "taxesFee", "childbreFee", "bedWithbreFee"};

    private final ReplacementServer server;
    /** Every hotel order, in booking order. */
    final List<JSONObject> orders = new ArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    HotelOrderApi(ReplacementServer server) {
        this.server = server;
        server.hotelOrders = this;
    }

    void register(Map<String, ReplacementServer.Handler> handlers) {
        handlers.put("/hotel/submitOrder.hlt", this::submit);
        handlers.put("/hotel/queryHOrderDetail.hlt", this::detail);
        handlers.put("/hotel/changeOrderAuditStatus.hlt", this::audit);
    }

    synchronized JSONObject find(String key, String value) {
        for (JSONObject order : orders) {
            if (value != null && value.equals(order.getString(key))) {
                return order;
            }
        }
        return null;
    }

    private synchronized JSONObject submit(Map<String, String> p) {
        JSONObject product = server.hotels.product(p.get("aid"));
        JSONArray rooms = ReplacementServer.list(p, "roomInfoList");
        if (product == null) {
            return ReplacementServer.fail("价格计划不存在");
        }
        if (rooms.isEmpty()) {
            return ReplacementServer.fail("请添加入住人");
        }
        long start = FlightApi.millis(p.get("dateStart") + " 00:00");
        long end = FlightApi.millis(p.get("dateEnd") + " 00:00");
        int nights = (int) TimeUnit.MILLISECONDS.toDays(end - start);
        if (nights < 1) {
            return ReplacementServer.fail("入住日期错误");
        }
        int payCode = p.get("payMethed") == null ? 2 : Integer.parseInt(p.get("payMethed"));
        JSONArray auditors = payCode == 2 ? new JSONArray() : ReplacementServer.list(p, "checkManList");
        BigDecimal roomPrice = product.getBigDecimal("roomPrice");
        JSONObject extras = product.getJSONObject("extras");
        BigDecimal total = BigDecimal.ZERO;
        JSONArray roominfoList = new JSONArray();
        for (Object o : rooms) {
            JSONObject room = (JSONObject) o;
            JSONArray days = new JSONArray();
            for (int n = 0; n < nights; n++) {
                days.add(new JSONObject(true).fluentPut("type", "6").fluentPut("date", day(start, n))
                        .fluentPut("price", roomPrice.toPlainString()));
                total = total.add(roomPrice);
            }
            JSONArray services = room.getJSONArray("otherServicesList");
            for (Object s : services == null ? new JSONArray() : services) {
                JSONObject service = (JSONObject) s;
                String flag = service.getString("serviceFlag");
                if (flag == null || flag.isEmpty() || service.getString("startTime") == null || service.getString("startTime").isEmpty()) {
                    continue;
                }
                int f = Integer.parseInt(flag);
                BigDecimal price = new BigDecimal(extras.getString(EXTRA_FEES[f]));
                long from = FlightApi.millis(service.getString("startTime") + " 00:00");
                long to = FlightApi.millis(service.getString("endTime") + " 00:00");
                for (long t = from; t <= to; t += TimeUnit.DAYS.toMillis(1)) {
                    days.add(new JSONObject(true).fluentPut("type", flag).fluentPut("date", day(t, 0)).fluentPut("price", price.toPlainString()));
                    total = total.add(price);
                }
            }
            JSONArray persons = new JSONArray();
            for (Object g : room.getJSONArray("rzrList")) {
                persons.add(new JSONObject().fluentPut("personName", ((JSONObject) g).getString("userName")));
            }
            roominfoList.add(new JSONObject(true).fluentPut("rpName", product.getJSONObject("room").getString("roomname"))
                    .fluentPut("actualCheckInDate", p.get("dateStart")).fluentPut("actualCheckOutDate", p.get("dateEnd"))
                    .fluentPut("everyDayPriceInfo", days).fluentPut("personInfo", persons));
        }
        JSONObject hotel = product.getJSONObject("hotel");
        int id = nextId.getAndIncrement();
        Date now = new Date();
        JSONObject order = new JSONObject(true);
        order.put("orderNo", "HT" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(now) + String.format(Locale.ROOT, "%04d", id));
        order.put("userId", p.get("userid"));
        order.put("hotelname", hotel.getString("hotelname"));
        order.put("hotelId", hotel.getString("id"));
        order.put("cityName", hotel.getString("city"));
        order.put("travelType", p.get("travelType"));
        for (String key : new String[]{"address", "phone", "lat", "lon"}) {
            order.put(key, hotel.getString(key));
        }
        String breakfast = product.getString("breakfast");
        order.put("breakfast", breakfast.contains("双") ? "2" : breakfast.contains("单") ? "1" : "0");
        order.put("broadband", "4");
        order.put("orderStatus", payCode == 2 ? "5" : auditors.isEmpty() ? "1" : "7");
        order.put("payMethod", PAY_LABELS[payCode]);
        order.put("receivablePrice", total.stripTrailingZeros().toPlainString());
        order.put("totalprice", total.stripTrailingZeros().toPlainString());
        order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(now));
        order.put("auditToRefuse", "");
        order.put("roominfoList", roominfoList);
        JSONArray auditorInfo = new JSONArray();
        for (Object a : auditors) {
            JSONObject auditor = (JSONObject) a;
            auditorInfo.add(new JSONObject(true).fluentPut("userId", auditor.getString("userId")).fluentPut("name", auditor.getString("userName"))
                    .fluentPut("tel", auditor.getString("tel")).fluentPut("email", auditor.getString("email")));
        }
        order.put("hauditorInfo", auditorInfo);
        order.put("notifiers", ReplacementServer.list(p, "tzrList"));
        order.put("roomname", product.getJSONObject("room").getString("roomname"));
        order.put("checkInDate", p.get("dateStart"));
        order.put("checkOutDate", p.get("dateEnd"));
        orders.add(order);
        return ReplacementServer.ok().fluentPut("result", new JSONObject().fluentPut("orderNo", order.getString("orderNo")));
    }

    private static String day(long start, int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(start + TimeUnit.DAYS.toMillis(plusDays)));
    }

    private JSONObject detail(Map<String, String> p) {
        JSONObject order = find("orderNo", p.get("orderNo"));
        return order == null ? ReplacementServer.fail("订单不存在") : ReplacementServer.ok().fluentPut("orderDetail", order);
    }

    /** flag 1 passes, 2 refuses with noReason; only an approver of a pending order may. */
    private synchronized JSONObject audit(Map<String, String> p) {
        JSONObject order = find("orderNo", p.get("orderNo"));
        JSONObject auditor = server.user(p.get("userId"));
        if (order == null) {
            return ReplacementServer.fail("订单不存在");
        }
        if (auditor == null || !"1".equals(auditor.getString("isCheck"))) {
            return ReplacementServer.fail("无审核权限");
        }
        if (!"7".equals(order.getString("orderStatus"))) {
            return ReplacementServer.fail("订单不是待审核状态");
        }
        if ("1".equals(p.get("flag"))) {
            order.put("orderStatus", "8");
        } else if ("2".equals(p.get("flag"))) {
            order.put("orderStatus", "9");
            order.put("auditToRefuse", p.get("noReason") == null ? "" : p.get("noReason"));
        } else {
            return ReplacementServer.fail("审核状态错误");
        }
        order.put("auditorId", auditor.getString("userId"));
        return ReplacementServer.ok().fluentPut("auditStatus", order.getString("orderStatus"));
    }
}
