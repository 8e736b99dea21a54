/*
 * Part of the replacement server: flight orders. Booking computes the total from the legs,
 * travellers and insurance and stores the order in memory; approvers pass (3) or reject (5)
 * pending orders; the pay sign is built from the stored order.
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
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps booked flight orders in memory and answers the flight-order paths of the replacement
 * server. Each handler receives the request parameters as a map and returns a JSON answer. book,
 * find and audit lock this object, so lookups are not interleaved with appending or changing an
 * order.
 */
class AirOrderApi {

    /**
     * Index 0 is never picked. cabin maps "C" to index 2, "F" to index 3, and every other code,
     * null included, to index 1.
     */
    private static final String[] CABINS = {"", "经济舱", "商务舱", "头等舱"};

    private final ReplacementServer server;
    /** Every booked flight order, in booking order. */
    final List<JSONObject> orders = new ArrayList<>();
    /**
     * This is the next order id. It starts at 1, and book hands out one value per stored order,
     * never reusing one.
     */
    private final AtomicInteger nextId = new AtomicInteger(1);

    AirOrderApi(ReplacementServer server) {
        this.server = server;
        // The object stores itself in the server's airOrders field as soon as it is built.
        server.airOrders = this;
    }

    void register(Map<String, ReplacementServer.Handler> handlers) {
        // The insurance path needs no handler method. It returns the whole insurance.json array as
        // insuranceInfo, and insuranceOf prices against that same file.
        handlers.put("/ticket/returnInsurance.hlt", p -> ReplacementServer.ok().fluentPut("insuranceInfo", server.array("insurance.json")));
        handlers.put("/common/ajaxgetcheckmen.hlt", this::auditors);
        handlers.put("/ticket/bookTicketOrder.hlt", this::book);
        handlers.put("/ticket/getOrderInfo.hlt", this::info);
        handlers.put("/ticket/auditOrder.hlt", this::audit);
        handlers.put("/common/appPay.hlt", this::paySign);
    }

    /** The approvers of the company. */
    private JSONObject auditors(Map<String, String> p) {
        JSONArray list = new JSONArray();
        for (Object o : server.array("users.json")) {
            JSONObject u = (JSONObject) o;
            // Only users whose isCheck is "1" and whose companyId equals the strorgid parameter
            // are listed.
            if ("1".equals(u.getString("isCheck")) && u.getString("companyId").equals(p.get("strorgid"))) {
                list.add(new JSONObject(true).fluentPut("userid", u.getString("userId")).fluentPut("username", u.getString("userName"))
                        .fluentPut("phone", u.getString("mobile")).fluentPut("email", u.getString("email"))
                        .fluentPut("orgname", u.getString("orgName")));
            }
        }
        return ReplacementServer.ok().fluentPut("userinfo", list);
    }

    /**
     * A failed check returns a failure answer before anything is stored, so a rejected booking
     * leaves orders and nextId unchanged.
     */
    private synchronized JSONObject book(Map<String, String> p) {
        JSONArray legs = ReplacementServer.list(p, "flightInfo");
        JSONArray travellers = ReplacementServer.list(p, "passengerInfo");
        if (legs.isEmpty() || travellers.isEmpty()) {
            return ReplacementServer.fail("请添加航班和乘机人");
        }
        String payMethod = p.get("payMethod");
        // With payMethod "1" or "4", Checktel must name a user's mobile, and the order starts at
        // status "1" so it can be audited. Every other pay method starts at "2".
        boolean needsAuditor = "1".equals(payMethod) || "4".equals(payMethod);
        JSONObject approver = needsAuditor ? userByMobile(p.get("Checktel")) : null;
        if (needsAuditor && approver == null) {
            return ReplacementServer.fail("请添加审核人");
        }
        JSONObject names = server.object("airports.json");
        JSONObject airlines = server.object("airlines.json");
        BigDecimal total = BigDecimal.ZERO;
        JSONArray flightInfo = new JSONArray();
        JSONArray ticketDetail = new JSONArray();
        for (int leg = 0; leg < legs.size(); leg++) {
            JSONObject l = legs.getJSONObject(leg);
            BigDecimal insurance = BigDecimal.ZERO;
            for (Object t : travellers) {
                insurance = insurance.add(insuranceOf(((JSONObject) t).getString("handlingperson"), leg));
            }
            // Example: a leg with assurancePrice 1000, taxPrice 50 and taxes 0, and two travellers
            // where one has a 30 insurance on this leg. perPerson is 1050, and the total grows by
            // 1050 × 2 + 30 = 2130.
            BigDecimal perPerson = money(l.getString("assurancePrice")).add(money(l.getString("taxPrice"))).add(money(l.getString("taxes")));
            total = total.add(perPerson.multiply(BigDecimal.valueOf(travellers.size()))).add(insurance);
            // flightInfo gets one row per leg and traveller, so two legs for three travellers give
            // six rows.
            for (Object t : travellers) {
                flightInfo.add(new JSONObject(true).fluentPut("originCity", names.getString(l.getString("originCity")))
                        .fluentPut("destinationCity", names.getString(l.getString("destinationCity")))
                        .fluentPut("airlineCompany", airlines.getString(l.getString("airlineCompany")))
                        .fluentPut("airline", l.getString("airline")).fluentPut("shippingSpace", cabin(l.getString("cangwei")))
                        .fluentPut("originTime", l.getString("originTime") + ":00").fluentPut("destinationTime", l.getString("destinationTime") + ":00")
                        .fluentPut("orgterm", l.getString("orgterm")).fluentPut("detterm", l.getString("detterm"))
                        .fluentPut("planeType", l.getString("planetype")).fluentPut("flightType", l.getString("flighttype"))
                        .fluentPut("passengersName", ((JSONObject) t).getString("passengerName")));
            }
            // ticketDetail holds one row per leg. Its assurancePrice is the leg's insurance spread
            // evenly over the travellers, rounded half-up to two places, so 30 over 2 gives 15.00.
            ticketDetail.add(new JSONObject(true).fluentPut("flightType", l.getString("flighttype"))
                    .fluentPut("ticketPrice", l.getString("assurancePrice")).fluentPut("taxPrice", l.getString("taxPrice"))
                    .fluentPut("fueltax", l.getString("taxes"))
                    .fluentPut("assurancePrice", insurance.divide(BigDecimal.valueOf(travellers.size()), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        }
        JSONArray passengersInfo = new JSONArray();
        for (Object o : travellers) {
            JSONObject t = (JSONObject) o;
            passengersInfo.add(new JSONObject(true).fluentPut("passengersName", t.getString("passengerName"))
                    .fluentPut("passengerId", t.getString("passengerId")).fluentPut("passengerIdType", t.getString("passengerIdtype"))
                    .fluentPut("passengerTel", t.getString("passengerTel")).fluentPut("passengerEmail", t.getString("passengerEmail"))
                    .fluentPut("passengerType", t.getString("passengerType")).fluentPut("costDepartments", t.getString("orgid"))
                    .fluentPut("projectid", t.getString("projectid")));
        }
        int id = nextId.getAndIncrement();
        Date now = new Date();
        JSONObject order = new JSONObject(true);
        order.put("oid", String.valueOf(id));
        // The order number is "KS", then the booking day as yyyyMMdd, then the id padded to four
        // digits. Id 12 ends in 0012, and ids of 10000 and above give five digits.
        order.put("orderno", "KS" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(now) + String.format(Locale.ROOT, "%04d", id));
        order.put("userid", p.get("useid"));
        order.put("approverId", approver == null ? null : approver.getString("userId"));
        order.put("travelType", p.get("travelType"));
        order.put("payMethod", payMethod);
        // stripTrailingZeros with toPlainString writes 2130.00 as "2130" and 2130.50 as "2130.5".
        order.put("totalPrice", total.stripTrailingZeros().toPlainString());
        order.put("subscribeDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(now));
        // payDate is set two hours after the booking time.
        order.put("payDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(now.getTime() + 2 * 3600 * 1000L)));
        order.put("orderStatus", needsAuditor ? "1" : "2");
        order.put("flightInfo", flightInfo);
        order.put("ticketDetail", ticketDetail);
        order.put("passengersInfo", passengersInfo);
        order.put("legs", legs);
        order.put("notifiers", ReplacementServer.list(p, "tongzhirenInfo"));
        orders.add(order);
        // The id is returned twice: as OId at the top level, and again inside torder.
        return ReplacementServer.ok().fluentPut("OId", order.getString("oid"))
                .fluentPut("torder", new JSONObject().fluentPut("OId", order.getString("oid")));
    }

    /** handlingperson is "insuranceId_count", one part per leg joined by "!"; count 0 means none. */
    private BigDecimal insuranceOf(String handlingperson, int leg) {
        if (handlingperson == null) {
            return BigDecimal.ZERO;
        }
        String[] parts = handlingperson.split("!");
        // Example: "7_1!7_0" prices insurance 7 on leg 0. Leg 1 ends in "_0", and a leg 2 has no
        // part, so both of those give zero. An id that insurance.json lacks also gives zero.
        if (leg >= parts.length || !parts[leg].contains("_") || parts[leg].endsWith("_0")) {
            return BigDecimal.ZERO;
        }
        String id = parts[leg].substring(0, parts[leg].indexOf('_'));
        for (Object o : server.array("insurance.json")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return money(((JSONObject) o).getString("price"));
            }
        }
        return BigDecimal.ZERO;
    }

    synchronized JSONObject find(String key, String value) {
        for (JSONObject order : orders) {
            // A null value never matches. Otherwise the first order in booking order whose key
            // equals the value is returned.
            if (value != null && value.equals(order.getString(key))) {
                return order;
            }
        }
        return null;
    }

    private JSONObject info(Map<String, String> p) {
        JSONObject order = find("oid", p.get("orderId"));
        if (order == null) {
            return ReplacementServer.fail("订单不存在");
        }
        JSONObject answer = ReplacementServer.ok();
        // Only these keys are copied into the answer. checkComment is written only by audit, so it
        // has no value before an order is audited.
        for (String key : new String[]{"orderno", "travelType", "payMethod", "totalPrice", "subscribeDate", "orderStatus",
                "payDate", "flightInfo", "ticketDetail", "passengersInfo", "checkComment"}) {
            answer.put(key, order.get(key));
        }
        return answer;
    }

    /** The order's approver (or any approver of the company) passes with 3 or rejects with 5. */
    private synchronized JSONObject audit(Map<String, String> p) {
        JSONObject order = find("orderno", p.get("orderno"));
        // Any user whose isCheck is "1" may audit. The order's stored approverId is not compared
        // with the user.
        JSONObject auditor = server.user(p.get("userid"));
        if (order == null) {
            return ReplacementServer.fail("订单不存在");
        }
        if (auditor == null || !"1".equals(auditor.getString("isCheck"))) {
            return ReplacementServer.fail("无审核权限");
        }
        // Only status "1" can be audited. Once an order is at 3 or 5, a second audit fails here.
        if (!"1".equals(order.getString("orderStatus"))) {
            return ReplacementServer.fail("订单不是待审核状态");
        }
        String status = p.get("status");
        if (!"3".equals(status) && !"5".equals(status)) {
            return ReplacementServer.fail("审核状态错误");
        }
        order.put("orderStatus", status);
        order.put("auditorId", auditor.getString("userId"));
        order.put("checkComment", p.get("checkComment"));
        return ReplacementServer.ok().fluentPut("msg", "3".equals(status) ? "审核通过" : "已驳回");
    }

    /** pay_methed 1: the Alipay order string; 2: WeChat's pay arguments, both signed from the order. */
    private JSONObject paySign(Map<String, String> p) {
        JSONObject order = find("orderno", p.get("out_trade_no"));
        // If no flight order matches, the hotel orders are searched by their orderNo key, but only
        // when a hotel part has registered itself with the server.
        if (order == null && server.hotelOrders != null) {
            order = server.hotelOrders.find("orderNo", p.get("out_trade_no"));
        }
        if (order == null) {
            return ReplacementServer.fail("订单不存在");
        }
        // A hotel order may carry the amount under the lowercase key totalprice, so that key is
        // read when totalPrice is absent.
        String amount = order.containsKey("totalPrice") ? order.getString("totalPrice") : order.getString("totalprice");
        // Example: out_trade_no=KS…0012&total_fee=2130&service=x. The MD5 of exactly this string
        // is the sign.
        String content = "out_trade_no=" + p.get("out_trade_no") + "&total_fee=" + amount + "&service=" + p.get("serviceFlag");
        String sign = ReplacementServer.md5(content);
        // Any pay_methed other than "2", a missing one included, gets the content string followed
        // by &sign=.
        if ("2".equals(p.get("pay_methed"))) {
            // The WeChat answer reuses the sign: its first 16 characters become noncestr, and
            // timestamp is the current time in whole seconds.
            return ReplacementServer.ok().fluentPut("result", new JSONObject(true).fluentPut("partnerid", "1900000109")
                    .fluentPut("prepayid", "wx" + p.get("out_trade_no")).fluentPut("noncestr", sign.substring(0, 16))
                    .fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).fluentPut("package", "Sign=WXPay")
                    .fluentPut("sign", sign));
        }
        return ReplacementServer.ok().fluentPut("result", content + "&sign=" + sign);
    }

    /**
     * Returns the first user whose mobile equals the argument. A null mobile matches nobody.
     */
    private JSONObject userByMobile(String mobile) {
        for (Object o : server.array("users.json")) {
            if (((JSONObject) o).getString("mobile").equals(mobile)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static String cabin(String cangwei) {
        return "C".equals(cangwei) ? CABINS[2] : "F".equals(cangwei) ? CABINS[3] : CABINS[1];
    }

    static BigDecimal money(String value) {
        try {
            // Surrounding spaces are trimmed first, so " 1050 " gives 1050. A null value or
            // non-numeric text ends in a RuntimeException, and both give zero.
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
