package com.selvavik.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brameria.kaisa.framework.contant.Constants;
import com.hb.module.core.entity.BaseData;
import com.hb.module.core.entity.Entity;
import com.hb.module.core.entity.user.User;
import com.hb.module.core.store.user.UserStore;
import com.huoli.common.app.AppContext;
import com.selvavik.httpdata.ConfirmSMSCodeStatus;
import com.selvavik.httpdata.InvoiceCompany;
import com.selvavik.httpdata.Privacy;
import com.selvavik.httpdata.ProcessMember;
import com.selvavik.httpdata.ShareUpload;
import com.selvavik.httpdata.user.VerifyCodeStatus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The other version's server calls. Each posts a form to the app's server (Constants.SERVER_URL)
 * and reads the envelope {code (1 = ok), desc, data}. A call that fails answers code 0 with the
 * reason, never null. Runs off the main thread.
 */
public class HttpApi {

    /** The paths of the other version's calls, all in one place. */
    static final String PATH_SMS_CODE = "/hb/user/smscode";
    static final String PATH_BIND_WEIXIN = "/hb/user/bindweixin";
    static final String PATH_UPDATE_USER = "/hb/user/update";
    static final String PATH_WEIXIN_LOGIN = "/hb/user/wxlogin";
    static final String PATH_FEEDBACK = "/hb/feedback";
    static final String PATH_SMS_VERIFY = "/hb/user/smsverify";
    static final String PATH_IDCARD = "/hb/face/idcard";
    static final String PATH_IDCARD_CONFIRM = "/hb/face/idcard/confirm";
    static final String PATH_FACE_VERIFY = "/hb/face/verify";
    static final String PATH_INVOICE_COMPANY = "/hb/invoice/company";
    static final String PATH_PROCESS_SUBMIT = "/hb/process/submit";
    static final String PATH_CITY_DATA = "/hb/city/list";
    static final String PATH_CITY_VERSION = "/hb/city/version";
    static final String PATH_PASSPORT = "/hb/passport/ocr";
    static final String PATH_CARD_LIST = "/hb/card/list";
    static final String PATH_CARD_DELETE = "/hb/card/delete";
    static final String PATH_PRIVACY_CONFIRM = "/hb/privacy/confirm";
    static final String PATH_SHARE_UPLOAD = "/hb/share/upload";
    static final String PATH_SWITCH_SERVER = "/hb/server/switch";

    public static Entity<VerifyCodeStatus> getPhoneVerifyCode(Context context, String phone, String type) {
        Map<String, String> form = form("phone", phone, "type", type);
        return post(PATH_SMS_CODE, form, new TypeReference<Entity<VerifyCodeStatus>>() {
        }.getType(), new Entity<VerifyCodeStatus>());
    }

    /**
     * Checks the SMS code sent to the phone; the server binds the phone (to the WeChat user of
     * weixinCode, when given) and the user it answers is stored as signed in.
     */
    public static Entity<User> confirmSmsCode(String phone, String smsCode, String weixinCode) {
        Entity<User> answer = post(PATH_SMS_VERIFY, form("phone", phone, "smscode", smsCode, "code", weixinCode),
                new TypeReference<Entity<User>>() {
                }.getType(), new Entity<User>());
        if (answer.getCode() == 1 && answer.getData() != null) {
            UserStore.saveUser(answer.getData());
        }
        return answer;
    }

    public static ConfirmSMSCodeStatus bindWeiXin(Context context, String weixinCode, String token) {
        Map<String, String> form = form("code", weixinCode, "token", token);
        return post(PATH_BIND_WEIXIN, form, ConfirmSMSCodeStatus.class, new ConfirmSMSCodeStatus());
    }

    /**
     * Changes the signed-in user's profile; only the fields given (not null) are sent.
     */
    public static BaseData updateUserProfile(Context context, String name, String gender, String birthday,
                                             String idCard, String address, String email) {
        Map<String, String> form = form("name", name, "gender", gender, "birthday", birthday,
                "idcard", idCard, "address", address, "email", email);
        return post(PATH_UPDATE_USER, form, BaseData.class, new BaseData());
    }

    /**
     * Sends feedback: phone and message, the extra params, and up to three pictures (Base64).
     */
    public static BaseData submitFeedback(Context context, String[] images, Map<String, String> params) {
        Map<String, String> form = new LinkedHashMap<>(params);
        for (int i = 0; i < images.length; i++) {
            if (images[i] != null && !images[i].isEmpty()) {
                form.put("image" + (i + 1), images[i]);
            }
        }
        return post(PATH_FEEDBACK, form, BaseData.class, new BaseData());
    }

    /** Companies whose name contains the text typed, as they arrive (on a worker thread). */
    public static Observable<Entity<InvoiceCompany>> queryInvoiceCompany(Context context, final String name,
                                                                  final String queryType, final String queryFlag) {
        return Observable.fromCallable(new Callable<Entity<InvoiceCompany>>() {
            @Override
            public Entity<InvoiceCompany> call() {
                return post(PATH_INVOICE_COMPANY, form("name", name, "querytype", queryType, "queryflag", queryFlag),
                        new TypeReference<Entity<InvoiceCompany>>() {
                        }.getType(), new Entity<InvoiceCompany>());
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Adds, modifies or deletes (action) an item of the booking data (module, e.g. "invoice"),
     * given as JSON.
     */
    public static ProcessMember submitProcess(Context context, String json, String action, String module,
                                              String orderId, String extra) {
        Map<String, String> form = form("json", json, "action", action, "module", module, "orderid", orderId, "extra", extra);
        return post(PATH_PROCESS_SUBMIT, form, ProcessMember.class, new ProcessMember());
    }

    /** The city data: its version and the cities (JSON list; absent when only the version is asked). */
    public static class CityData extends BaseData {
        public String version;
        public String cities;
    }

    /** The server's city data, or null when it can't be had. */
    public static CityData cityData() {
        CityData data = post(PATH_CITY_DATA, form(), CityData.class, new CityData());
        return data.getCode() == 1 ? data : null;
    }

    /** The version of the server's city data, or null when it can't be had. */
    public static String cityDataVersion() {
        CityData data = post(PATH_CITY_VERSION, form(), CityData.class, new CityData());
        return data.getCode() == 1 ? data.version : null;
    }

    /** Confirms the privacy note of an order; the answer carries the note as it now stands. */
    public static Privacy confirmPrivacy(Context context, String orderId) {
        return post(PATH_PRIVACY_CONFIRM, form("orderid", orderId), Privacy.class, new Privacy());
    }

    /**
     * Reports how a share went ("1" success, "0" failure, null cancelled) and gets the buttons to
     * offer after it.
     */
    public static ShareUpload uploadShare(Context context, String shareId, String result, String shareType) {
        Map<String, String> form = form("shareid", shareId, "result", result, "type", shareType);
        return post(PATH_SHARE_UPLOAD, form, ShareUpload.class, new ShareUpload());
    }

    public static Entity<BaseData> switchServer(Context context) {
        return post(PATH_SWITCH_SERVER, form(), new TypeReference<Entity<BaseData>>() {
        }.getType(), new Entity<BaseData>());
    }

    /** Pairs of name and value; null values are left out; the signed-in user's id goes along. */
    static Map<String, String> form(String... pairs) {
        Map<String, String> form = new LinkedHashMap<>();
        User user = UserStore.getUser(AppContext.getContext());
        if (user != null && user.getId() != null) {
            form.put("userid", user.getId());
        }
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                form.put(pairs[i], pairs[i + 1]);
            }
        }
        return form;
    }

    /** Posts the form and parses the answer as type; on failure, failure gets code 0 and the reason. */
    static <T extends BaseData> T post(String path, Map<String, String> form, Type type, T failure) {
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            conn = (HttpURLConnection) new URL(Constants.SERVER_URL + path).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) > 0) {
                    buf.write(b, 0, n);
                }
            }
            T answer = JSON.parseObject(buf.toString("UTF-8"), type);
            if (answer != null) {
                return answer;
            }
            failure.setDesc("服务器无应答");
        } catch (Exception e) {
            if (conn != null) {
                conn.disconnect();
            }
            failure.setDesc("网络连接失败，请稍后再试");
        }
        failure.setCode(0);
        return failure;
    }
}
