package com.brameria.kaisa.server;

import static com.brameria.kaisa.server.ReplacementServer.hbFail;
import static com.brameria.kaisa.server.ReplacementServer.hbOk;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The other version's account calls (plain form posts, envelope {code 1 = ok, desc, data}):
 * WeChat sign-in, SMS codes, phone and WeChat binding, profile changes, feedback and the server
 * switch. Users come from hb_users.json; changes live in memory.
 */
class HbUserApi {
    private static final String PHONE = "1\\d{10}";
    private static final String EMAIL = "^[\\w.\\-]+@([\\w\\-]+\\.)+[a-zA-Z]{2,4}$";

    private final JSONArray users;
    private final JSONArray cards;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    final List<JSONObject> feedback = new ArrayList<>();
    private final java.util.Set<String> privacyConfirmed = new java.util.HashSet<>();

    HbUserApi(ReplacementServer server) {
        users = server.array("hb_users.json");
        cards = server.array("hb_cards.json");
    }

    void register(Map<String, ReplacementServer.Handler> handlers) {
        handlers.put("/hb/user/wxlogin", this::weixinLogin);
        handlers.put("/hb/user/smscode", this::smsCode);
        handlers.put("/hb/user/smsverify", this::smsVerify);
        handlers.put("/hb/user/bindweixin", this::bindWeixin);
        handlers.put("/hb/user/update", this::update);
        handlers.put("/hb/feedback", this::feedback);
        handlers.put("/hb/share/upload", this::shareUpload);
        handlers.put("/hb/privacy/confirm", this::confirmPrivacy);
        handlers.put("/hb/card/list", this::cardList);
        handlers.put("/hb/card/delete", this::deleteCard);
        handlers.put("/hb/server/switch", p -> user(p.get("userid")) == null ? hbFail("请先登录") : hbOk());
    }

    /** The SMS code last sent to the phone (what the user reads on it). */
    String smsCodeOf(String phone) {
        return smsCodes.get(phone);
    }

    /** The stored user with the id, for checks from outside. */
    JSONObject user(String id) {
        return find("id", id);
    }

    private JSONObject find(String key, String value) {
        for (Object o : users) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A known WeChat user is signed in (state true); an unknown one must bind a phone first. */
    private JSONObject weixinLogin(Map<String, String> p) {
        String code = p.get("code");
        if (code == null || code.isEmpty()) {
            return hbFail("微信授权失败");
        }
        JSONObject user = find("wxcode", code);
        JSONObject data = user == null ? new JSONObject().fluentPut("state", false)
                : view(user).fluentPut("state", true);
        return hbOk().fluentPut("data", data);
    }

    private JSONObject smsCode(Map<String, String> p) {
        String phone = p.get("phone");
        if (phone == null || !phone.matches(PHONE)) {
            return hbFail("请输入正确的手机号");
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return hbOk().fluentPut("desc", "验证码已发送");
    }

    /**
     * A right code binds the phone: to the WeChat user of "code" when given; else a signed-in user
     * ("userid") changes to this phone, unless another user has it; else it signs in the phone's user.
     */
    private JSONObject smsVerify(Map<String, String> p) {
        String phone = p.get("phone");
        String expected = smsCodes.get(phone);
        if (expected == null || !expected.equals(p.get("smscode"))) {
            return hbFail("验证码错误");
        }
        smsCodes.remove(phone);
        JSONObject user = find("phone", phone);
        String wxcode = p.get("code");
        JSONObject signedIn = user(p.get("userid"));
        if (signedIn != null && (wxcode == null || wxcode.isEmpty())) {
            if (user != null && user != signedIn) {
                return hbFail("该手机号已绑定其他账号");
            }
            signedIn.put("phone", phone);
            return hbOk().fluentPut("data", view(signedIn).fluentPut("state", true));
        }
        if (user == null) {
            user = new JSONObject().fluentPut("id", "hb" + (2000 + users.size())).fluentPut("phone", phone)
                    .fluentPut("name", "").fluentPut("email", "").fluentPut("safePose", "").fluentPut("infosafe", "0");
            users.add(user);
        }
        if (wxcode != null && !wxcode.isEmpty()) {
            user.put("wxcode", wxcode);
            user.put("weixinName", "微信用户");
        }
        return hbOk().fluentPut("data", view(user).fluentPut("state", true));
    }

    private JSONObject bindWeixin(Map<String, String> p) {
        JSONObject user = user(p.get("userid"));
        if (user == null) {
            return hbFail("请先登录");
        }
        JSONObject other = find("wxcode", p.get("code"));
        if (other != null && other != user) {
            return hbFail("该微信已绑定其他账号");
        }
        user.put("wxcode", p.get("code"));
        if (user.getString("weixinName") == null || user.getString("weixinName").isEmpty()) {
            user.put("weixinName", "微信用户");
        }
        return hbOk().fluentPut("desc", "绑定成功").fluentPut("user", view(user));
    }

    private JSONObject update(Map<String, String> p) {
        JSONObject user = user(p.get("userid"));
        if (user == null) {
            return hbFail("请先登录");
        }
        if (p.containsKey("email") && !p.get("email").matches(EMAIL)) {
            return hbFail("邮箱格式不正确");
        }
        for (String key : new String[]{"name", "email"}) {
            if (p.containsKey(key)) {
                user.put(key, p.get(key));
            }
        }
        return hbOk().fluentPut("desc", "修改成功");
    }

    private JSONObject feedback(Map<String, String> p) {
        String message = p.get("message");
        if (message == null || message.trim().isEmpty() || message.trim().length() > 250) {
            return hbFail("反馈内容应为1到250个字");
        }
        if (p.get("phone") == null || !p.get("phone").matches(PHONE)) {
            return hbFail("请输入正确的手机号");
        }
        feedback.add(new JSONObject(new HashMap<String, Object>(p)));
        return hbOk().fluentPut("desc", "提交成功");
    }

    /** The signed-in user's bound cards. */
    private JSONObject cardList(Map<String, String> p) {
        if (user(p.get("userid")) == null) {
            return hbFail("请先登录");
        }
        JSONArray mine = new JSONArray();
        for (Object o : cards) {
            if (((JSONObject) o).getString("userid").equals(p.get("userid"))) {
                mine.add(o);
            }
        }
        return hbOk().fluentPut("cards", mine);
    }

    /** Unbinds one of the signed-in user's cards. */
    private JSONObject deleteCard(Map<String, String> p) {
        for (Object o : cards) {
            JSONObject card = (JSONObject) o;
            if (card.getString("id").equals(p.get("id")) && card.getString("userid").equals(p.get("userid"))) {
                cards.remove(card);
                return hbOk().fluentPut("desc", "已删除");
            }
        }
        return hbFail("银行卡不存在");
    }

    /** The order's privacy note is confirmed once; the answer is the note as it then stands. */
    private JSONObject confirmPrivacy(Map<String, String> p) {
        String orderId = p.get("orderid");
        if (orderId == null || orderId.isEmpty()) {
            return hbFail("订单号不能为空");
        }
        if (!privacyConfirmed.add(orderId)) {
            return hbFail("该订单的隐私说明已确认");
        }
        return hbOk().fluentPut("desc", "已确认").fluentPut("ac", new JSONObject(true)
                .fluentPut("txt", "订单" + orderId + "的乘机人信息仅用于本次出行").fluentPut("btn", "已确认")
                .fluentPut("confirm", "").fluentPut("disabled", "1"));
    }

    /** A successful share is thanked with a button to the user's orders; others get no buttons. */
    private JSONObject shareUpload(Map<String, String> p) {
        if (p.get("shareid") == null) {
            return hbFail("缺少分享编号");
        }
        JSONArray btns = new JSONArray();
        if ("1".equals(p.get("result"))) {
            btns.add(new JSONObject(true).fluentPut("n", "查看我的订单").fluentPut("ac", "hbgj://orders"));
        }
        return hbOk().fluentPut("t", "分享成功").fluentPut("btns", btns);
    }

    private static JSONObject view(JSONObject user) {
        JSONObject view = (JSONObject) user.clone();
        view.remove("wxcode");
        return view;
    }
}
