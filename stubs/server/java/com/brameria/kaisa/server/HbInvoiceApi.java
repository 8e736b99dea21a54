package com.brameria.kaisa.server;

import static com.brameria.kaisa.server.ReplacementServer.hbFail;
import static com.brameria.kaisa.server.ReplacementServer.hbOk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The other version's invoice headers: company lookup by name (hb_companies.json) and the
 * signed-in user's headers, added, changed and deleted in memory.
 */
class HbInvoiceApi {
    private final ReplacementServer server;
    private final JSONArray companies;
    final List<JSONObject> invoices = new ArrayList<>();
    private int nextId = 1;

    HbInvoiceApi(ReplacementServer server) {
        this.server = server;
        companies = server.array("hb_companies.json");
    }

    void register(Map<String, ReplacementServer.Handler> handlers) {
        handlers.put("/hb/invoice/company", this::companies);
        handlers.put("/hb/process/submit", this::submit);
    }

    private JSONObject companies(Map<String, String> p) {
        String name = p.get("name") == null ? "" : p.get("name").trim();
        JSONArray found = new JSONArray();
        for (Object o : companies) {
            if (!name.isEmpty() && ((JSONObject) o).getString("invoName").contains(name)) {
                found.add(o);
            }
        }
        JSONObject data = new JSONObject().fluentPut("data", new JSONObject().fluentPut("details", found));
        return hbOk().fluentPut("data", data);
    }

    private JSONObject find(String id) {
        for (JSONObject invoice : invoices) {
            if (invoice.getString("id").equals(id)) {
                return invoice;
            }
        }
        return null;
    }

    /** A company header ("type" 1) needs its tax number; a change or delete needs a known id. */
    private JSONObject submit(Map<String, String> p) {
        if (server.hbUser(p.get("userid")) == null) {
            return hbFail("请先登录");
        }
        if (!"invoice".equals(p.get("module"))) {
            return hbFail("不支持的操作");
        }
        JSONObject in = JSON.parseObject(p.get("json"));
        String action = p.get("action");
        JSONObject invoice = "add".equals(action) ? new JSONObject(true) : find(in.getString("id"));
        if (invoice == null) {
            return hbFail("发票抬头不存在");
        }
        if ("delete".equals(action)) {
            invoices.remove(invoice);
            return hbOk().fluentPut("desc", "已删除");
        }
        String name = in.getString("name");
        if (name == null || name.trim().isEmpty()) {
            return hbFail("请输入发票抬头");
        }
        String taxCode = in.getString("taxCode");
        if ("1".equals(in.getString("type")) && (taxCode == null || taxCode.trim().isEmpty())) {
            return hbFail("请输入纳税人识别号");
        }
        if ("add".equals(action)) {
            invoice.put("id", "I" + nextId++);
            invoices.add(invoice);
        }
        invoice.fluentPut("type", in.getString("type")).fluentPut("name", name).fluentPut("taxcode", taxCode)
                .fluentPut("tel", in.getString("tel")).fluentPut("address", in.getString("address"))
                .fluentPut("openbank", in.getString("openbank")).fluentPut("bankno", in.getString("bankno"))
                .fluentPut("mDefault", in.getString("isDefault"));
        if ("1".equals(in.getString("isDefault"))) {
            for (JSONObject other : invoices) {
                if (other != invoice) {
                    other.put("mDefault", "0");
                }
            }
        }
        return hbOk().fluentPut("desc", "保存成功").fluentPut("mInvoice", invoice);
    }
}
