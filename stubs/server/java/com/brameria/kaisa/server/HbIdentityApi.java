package com.brameria.kaisa.server;

import static com.brameria.kaisa.server.ReplacementServer.hbFail;
import static com.brameria.kaisa.server.ReplacementServer.hbOk;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The other version's identity checks. A verification (business number) belongs to the person in
 * hb_identity.json; a picture passes when it is a JPEG or PNG. The card read is confirmed by its
 * serial number; a face check passes with liveness data and at least one picture. Reading a
 * passport picture (OCR, which can't be had here) is stood in for: a picture of at least 100x60
 * pixels reads as the signed-in user's passport in hb_passports.json.
 */
class HbIdentityApi {
    private final JSONArray people;
    private final JSONArray passports;
    private final Map<String, String> serials = new HashMap<>();

    HbIdentityApi(ReplacementServer server) {
        people = server.array("hb_identity.json");
        passports = server.array("hb_passports.json");
    }

    void register(Map<String, ReplacementServer.Handler> handlers) {
        handlers.put("/hb/face/idcard", this::readCard);
        handlers.put("/hb/face/idcard/confirm", this::confirmCard);
        handlers.put("/hb/face/verify", this::verifyFace);
        handlers.put("/hb/passport/ocr", this::readPassport);
    }

    private JSONObject person(String businessNumber) {
        for (Object o : people) {
            if (((JSONObject) o).getString("businessnumber").equals(businessNumber)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static boolean isPicture(String base64) {
        if (base64 == null) {
            return false;
        }
        try {
            byte[] b = Base64.getMimeDecoder().decode(base64);
            return b.length > 4 && ((b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8
                    || (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G');
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private JSONObject readCard(Map<String, String> p) {
        JSONObject person = person(p.get("businessnumber"));
        if (person == null) {
            return hbFail("核验业务不存在");
        }
        String serno = UUID.randomUUID().toString();
        serials.put(p.get("businessnumber"), serno);
        JSONObject info = new JSONObject(true).fluentPut("idname", person.getString("idname"))
                .fluentPut("idno", person.getString("idno")).fluentPut("serno", serno);
        JSONObject data = (JSONObject) info.clone();
        data.put("jsonInfo", info.toJSONString());
        data.put("result4Front", isPicture(p.get("front")) ? 0 : 1);
        data.put("result4Back", isPicture(p.get("back")) ? 0 : 1);
        return hbOk().fluentPut("data", data);
    }

    private JSONObject confirmCard(Map<String, String> p) {
        String serno = serials.get(p.get("businessnumber"));
        if (serno == null || !serno.equals(p.get("serno"))) {
            return hbFail("身份信息已失效，请重新拍摄");
        }
        serials.remove(p.get("businessnumber"));
        return hbOk().fluentPut("data", new JSONObject());
    }

    private JSONObject readPassport(Map<String, String> p) {
        java.awt.image.BufferedImage image = null;
        try {
            image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(Base64.getMimeDecoder().decode(p.get("image"))));
        } catch (Exception e) {
            // not a picture
        }
        if (image == null || image.getWidth() < 100 || image.getHeight() < 60) {
            return hbFail("无法识别护照信息");
        }
        for (Object o : passports) {
            JSONObject passport = (JSONObject) o;
            if (passport.getString("userid").equals(p.get("userid"))) {
                JSONObject info = (JSONObject) passport.clone();
                info.remove("userid");
                return hbOk().fluentPut("data", new JSONObject().fluentPut("passportRecognizeInfo", info));
            }
        }
        return hbFail("无法识别护照信息");
    }

    private JSONObject verifyFace(Map<String, String> p) {
        JSONObject person = person(p.get("businessnumber"));
        if (person == null) {
            return hbFail("核验业务不存在");
        }
        if (p.get("delta") == null || !isPicture(p.get("image1"))) {
            return hbFail("人脸核验未通过");
        }
        JSONObject result = new JSONObject(true).fluentPut("idname", person.getString("idname")).fluentPut("result", "pass");
        return hbOk().fluentPut("data", new JSONObject().fluentPut("jsonInfo", result.toJSONString()));
    }
}
