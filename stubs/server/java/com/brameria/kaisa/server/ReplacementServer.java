/*
 * Replacement for the app's backend server, which can't be had: a small working server on the
 * JDK's HTTP server. It reads requests as RequestMaker sends them (form field "param" = DES of the
 * JSON of URL-encoded values), answers plain JSON with the BaseResponse envelope (code < 0 is a
 * refusal, msg says why) and computes every answer from its data files in stubs/server/data.
 * The other version's /hb/ paths take plain forms and answer {code 1 = ok, desc, data} (HbUserApi).
 */
package com.brameria.kaisa.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class ReplacementServer {

    /** The DES key shared with the app's DesUtils. */
    private static final String DES_KEY = "kaisa_26";

    /** The key under which a handler finds the whole decrypted JSON (for nested lists). */
    static final String RAW_JSON = "_json";

    interface Handler {
        JSONObject handle(Map<String, String> params);
    }

    private final File dataDir;
    AirOrderApi airOrders;
    HotelOrderApi hotelOrders;
    HotelApi hotels;
    PahApi pah;
    HbUserApi hbUsers;
    HbInvoiceApi hbInvoices;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer server;

    public ReplacementServer(File dataDir) {
        this.dataDir = dataDir;
        handlers.put("/common/login.hlt", this::login);
        handlers.put("/common/queryCarouselPic.hlt", p -> ok().fluentPut("carouselPic", array("carousel.json")));
        handlers.put("/ticket/dictCity.hlt", this::cities);
        handlers.put("/versionUpdate.do", p -> ok().fluentPut("result", object("version.json")));
        FlightApi flights = new FlightApi(this);
        flights.register(handlers);
        pah = new PahApi(this, flights);
        pah.register(handlers);
        new MineApi(this).register(handlers);
        new AirOrderApi(this).register(handlers);
        hotels = new HotelApi(this);
        hotels.register(handlers);
        new HotelOrderApi(this).register(handlers);
        new OrderQueryApi(this).register(handlers);
        hbUsers = new HbUserApi(this);
        hbUsers.register(handlers);
        new HbIdentityApi(this).register(handlers);
        handlers.put("/hb/city/version", p -> hbOk().fluentPut("version", object("hb_cities.json").getString("version")));
        handlers.put("/hb/city/list", p -> {
            JSONObject data = object("hb_cities.json");
            return hbOk().fluentPut("version", data.getString("version"))
                    .fluentPut("cities", data.getJSONArray("cities").toJSONString());
        });
        hbInvoices = new HbInvoiceApi(this);
        hbInvoices.register(handlers);
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    /** The flight + hotel packages and the flight orders booked so far, as stored (for checks from outside). */
    public java.util.List<JSONObject> bookedPackages() {
        return pah.orders;
    }

    public java.util.List<JSONObject> bookedFlights() {
        return airOrders.orders;
    }

    /** The other version's users as stored, the SMS code last sent to a phone, and the feedback received. */
    public JSONObject hbUser(String id) {
        return hbUsers.user(id);
    }

    public String hbSmsCode(String phone) {
        return hbUsers.smsCodeOf(phone);
    }

    public java.util.List<JSONObject> hbInvoices() {
        return hbInvoices.invoices;
    }

    public java.util.List<JSONObject> hbFeedback() {
        return hbUsers.feedback;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            String raw = form.containsKey("param") ? decrypt(form.get("param")) : null;
            // the flight + hotel order URL-encodes its whole JSON text
            if (raw != null && raw.startsWith("%7B")) {
                raw = URLDecoder.decode(raw, "UTF-8");
            }
            Map<String, String> params = raw != null && raw.startsWith("{") ? decodeValues(raw) : form;
            if (raw != null) {
                params.put(RAW_JSON, raw);
            }
            Handler handler = handlers.get(exchange.getRequestURI().getPath());
            answer = handler == null ? fail("未知接口 " + exchange.getRequestURI().getPath()) : handler.handle(params);
        } catch (Exception e) {
            answer = fail("请求无法处理：" + e.getMessage());
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- handlers ----

    private JSONObject login(Map<String, String> p) {
        for (Object o : array("users.json")) {
            JSONObject user = (JSONObject) o;
            if (user.getString("account").equals(p.get("userName"))) {
                if (!user.getString("password").equals(p.get("pwd"))) {
                    break;
                }
                JSONObject info = (JSONObject) user.clone();
                info.remove("password");
                return ok().fluentPut("msg", "登录成功").fluentPut("userInfo", info);
            }
        }
        return fail("用户名或密码错误");
    }

    private JSONObject cities(Map<String, String> p) {
        String name = p.get("dictName");
        String code = p.get("dictCode");
        JSONArray list = new JSONArray();
        for (Object o : array("cities.json")) {
            JSONObject city = (JSONObject) o;
            if ((name == null || city.getString("dictname").contains(name))
                    && (code == null || city.getString("dictcode").equalsIgnoreCase(code))) {
                list.add(city);
            }
        }
        return ok().fluentPut("cityList", list);
    }

    // ---- helpers ----

    /** The user with the given userId, or null. */
    JSONObject user(String userId) {
        for (Object o : array("users.json")) {
            if (((JSONObject) o).getString("userId").equals(userId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static JSONObject ok() {
        return new JSONObject(true).fluentPut("code", 0).fluentPut("msg", "成功");
    }

    static JSONObject fail(String msg) {
        return new JSONObject(true).fluentPut("code", -1).fluentPut("msg", msg);
    }

    /** The other version's envelope: code 1 is success. */
    static JSONObject hbOk() {
        return new JSONObject(true).fluentPut("code", 1).fluentPut("desc", "成功");
    }

    static JSONObject hbFail(String desc) {
        return new JSONObject(true).fluentPut("code", 0).fluentPut("desc", desc);
    }

    JSONArray array(String file) {
        return JSON.parseArray(read(file));
    }

    JSONObject object(String file) {
        return JSON.parseObject(read(file));
    }

    private String read(String file) {
        try {
            return new String(Files.readAllBytes(new File(dataDir, file).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("data file missing: " + file, e);
        }
    }

    /** The list under key in the request's JSON, its string values URL-decoded at every level. */
    static JSONArray list(Map<String, String> params, String key) {
        JSONArray list = params.containsKey(RAW_JSON) ? JSON.parseObject(params.get(RAW_JSON)).getJSONArray(key) : null;
        return list == null ? new JSONArray() : (JSONArray) decoded(list);
    }

    private static Object decoded(Object value) {
        if (value instanceof JSONArray) {
            JSONArray array = new JSONArray();
            for (Object o : (JSONArray) value) {
                array.add(decoded(o));
            }
            return array;
        }
        if (value instanceof JSONObject) {
            JSONObject object = new JSONObject(true);
            for (Map.Entry<String, Object> e : ((JSONObject) value).entrySet()) {
                object.put(e.getKey(), decoded(e.getValue()));
            }
            return object;
        }
        if (value instanceof String) {
            try {
                return URLDecoder.decode((String) value, "UTF-8");
            } catch (Exception e) {
                return value;
            }
        }
        return value;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** The app URL-encodes each value before the JSON is encrypted. */
    private static Map<String, String> decodeValues(String json) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> e : JSON.parseObject(json).entrySet()) {
            if (e.getValue() instanceof String) {
                params.put(e.getKey(), URLDecoder.decode((String) e.getValue(), "UTF-8"));
            } else if (e.getValue() instanceof Number || e.getValue() instanceof Boolean) {
                params.put(e.getKey(), e.getValue().toString());
            }
        }
        return params;
    }

    private static Map<String, String> parseForm(String body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Runs the server on its own: java ... ReplacementServer [port] [dataDir] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        int actual = new ReplacementServer(data).start(port);
        System.out.println("replacement server on http://127.0.0.1:" + actual);
    }
}
