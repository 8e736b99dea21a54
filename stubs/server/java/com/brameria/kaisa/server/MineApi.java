/*
 * Part of the replacement server: each user's frequent travellers (seeded from passengers.json,
 * then kept in memory), the company's employees (users.json) and department tree (orgs.json).
 */
package com.brameria.kaisa.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

class MineApi {

    private static final String[] PASSENGER_FIELDS = {"name", "ename", "idtype", "idnumber", "mobilephone", "email",
            "passengerType", "mileage", "projectno", "deptname", "dept"};

    private final ReplacementServer server;
    private final Map<String, JSONArray> travellers = new HashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    MineApi(ReplacementServer server) {
        this.server = server;
        JSONObject seed = server.object("passengers.json");
        for (String userId : seed.keySet()) {
            JSONArray list = new JSONArray();
            for (Object o : seed.getJSONArray(userId)) {
                JSONObject p = (JSONObject) o;
                p.put("id", String.valueOf(nextId.getAndIncrement()));
                p.put("userid", userId);
                list.add(p);
            }
            travellers.put(userId, list);
        }
    }

    void register(Map<String, ReplacementServer.Handler> handlers) {
        handlers.put("/common/queryTravelPassenger.hlt", this::list);
        handlers.put("/common/PsgSaveOrUpdate.hlt", this::save);
        handlers.put("/common/deletePsg.hlt", this::delete);
        handlers.put("/common/queryUser.hlt", this::employees);
        handlers.put("/common/queryOrgData.hlt", this::departments);
    }

    private synchronized JSONArray of(String userId) {
        JSONArray list = travellers.get(userId);
        if (list == null) {
            list = new JSONArray();
            travellers.put(userId, list);
        }
        return list;
    }

    private JSONObject list(Map<String, String> p) {
        synchronized (this) {
            return ReplacementServer.ok().fluentPut("psgList", of(p.get("userid")).clone());
        }
    }

    /** id "" adds a traveller; an ID number the user already has is refused with code 1. */
    private synchronized JSONObject save(Map<String, String> p) {
        JSONArray list = of(p.get("userid"));
        String id = p.get("id") == null ? "" : p.get("id");
        JSONObject target = null;
        for (Object o : list) {
            JSONObject existing = (JSONObject) o;
            if (existing.getString("id").equals(id)) {
                target = existing;
            } else if (existing.getString("idnumber").equalsIgnoreCase(String.valueOf(p.get("idnumber")))) {
                return ReplacementServer.ok().fluentPut("code", 1).fluentPut("msg", "此证件号已存在");
            }
        }
        if (target == null) {
            target = new JSONObject(true);
            target.put("id", String.valueOf(nextId.getAndIncrement()));
            target.put("userid", p.get("userid"));
            list.add(target);
        }
        for (String field : PASSENGER_FIELDS) {
            String value = p.get(field);
            target.put(field, value == null || "null".equals(value) ? "" : value);
        }
        return ReplacementServer.ok().fluentPut("msg", "保存成功");
    }

    private synchronized JSONObject delete(Map<String, String> p) {
        for (JSONArray list : travellers.values()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.getJSONObject(i).getString("id").equals(p.get("id"))) {
                    list.remove(i);
                    return ReplacementServer.ok().fluentPut("msg", "删除成功");
                }
            }
        }
        return ReplacementServer.fail("旅客不存在");
    }

    /** The staff of the asking user's company. */
    private JSONObject employees(Map<String, String> p) {
        JSONObject me = server.user(p.get("userid"));
        JSONArray staff = new JSONArray();
        for (Object o : server.array("users.json")) {
            JSONObject u = (JSONObject) o;
            if (me != null && u.getString("companyId").equals(me.getString("companyId"))) {
                staff.add(new JSONObject(true).fluentPut("userid", u.getString("userId")).fluentPut("username", u.getString("userName"))
                        .fluentPut("deptname", u.getString("orgName")).fluentPut("phone", u.getString("mobile"))
                        .fluentPut("email", u.getString("email")).fluentPut("mileage", "").fluentPut("depno", u.getString("orgId"))
                        .fluentPut("idcard", u.getString("cardNum")).fluentPut("hxz", "").fluentPut("jgz", "").fluentPut("rtz", "")
                        .fluentPut("dlwltxz", "").fluentPut("passport", "").fluentPut("gatxz", ""));
            }
        }
        return ReplacementServer.ok().fluentPut("List", staff);
    }

    private JSONObject departments(Map<String, String> p) {
        JSONObject org = server.object("orgs.json").getJSONObject(p.get("companyId"));
        return org == null ? ReplacementServer.fail("公司不存在") : ReplacementServer.ok().fluentPut("org", org);
    }
}
