/*
 * Sends form-encoded POST requests on a shared thread pool, parses each reply with the caller's
 * parser and reports back on the main thread. A request is tried up to its definition's retry
 * number until a reply is received and parsed without error. There are three outcomes: no parsed
 * result, a BaseResponse with a negative code whose msg goes to FailMessage first, or success,
 * where onSuccessed and then onCompleted get the object and the raw body.
 */
package com.brameria.kaisa.framework.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brameria.kaisa.framework.bean.BaseResponse;
import com.brameria.kaisa.framework.parser.BaseParser;
import com.brameria.kaisa.framework.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程提交请求、解析返回，再回到主线程通知监听者
 */
public class NetworkSender {

    /**
     * Receives the server's explanation for a rejected request, on the main thread, before
     * onPostFail.
     */
    public interface FailMessage {
        void show(String msg);
    }

    /**
     * A cached pool creates threads as needed and reuses idle ones, so requests running at once do
     * not wait for each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static <T> void send(final Request request, final BaseParser<T> parser,
                                final OnCompleteListener<T> listener, final FailMessage failMessage) {
        // Bound to the main looper, so every listener call runs on the UI thread whichever thread
        // called send.
        final Handler handler = new Handler(Looper.getMainLooper());
        // A null request is failed through the handler, so the listener still runs later on the
        // main thread and not inside send.
        if (request == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPostFail();
                }
            });
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                T result = null;
                // At least one try is made even when the retry number is zero or negative; a value
                // of 3 allows up to three tries.
                int tries = Math.max(1, request.getDefinition().getRetryNumber());
                // The loop ends once body is non-null, which happens only when both post and parse
                // finish without throwing.
                for (int i = 0; i < tries && body == null; i++) {
                    try {
                        body = post(request.getUrl(), request.getParams());
                        result = parser.parse(body);
                    } catch (Exception e) {
                        LogUtil.log("request failed: " + request.getUrl() + " " + e);
                        // Clearing body makes a parse exception count as a failed try, so the
                        // request is posted again.
                        body = null;
                    }
                }
                final String resultString = body;
                final T parsed = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A parser that returns null without throwing also ends up here, as a
                        // failure with no message shown.
                        if (parsed == null) {
                            listener.onPostFail();
                        } else if (parsed instanceof BaseResponse && ((BaseResponse) parsed).code < 0) {
                            String msg = ((BaseResponse) parsed).msg;
                            if (!TextUtils.isEmpty(msg) && failMessage != null) {
                                failMessage.show(msg);
                            }
                            listener.onPostFail();
                        } else {
                            // On success onSuccessed always runs first, then onCompleted, with the
                            // same object and raw body.
                            listener.onSuccessed(parsed, resultString);
                            listener.onCompleted(parsed, resultString);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds a form body in the map's iteration order, with null values sent as empty: {a=1, b=x
     * y} gives a=1&b=x+y.
     */
    private static String post(String url, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds to connect and twenty to read; a timeout throws and counts as a failed try.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try {
            OutputStream out = conn.getOutputStream();
            try {
                out.write(form.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            // Any status but 200, including other 2xx codes, throws and counts as a failed try.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try {
                byte[] b = new byte[4096];
                int n;
                // read returns -1 at the end of the stream, so the whole body is collected in
                // memory in 4 KB chunks.
                while ((n = in.read(b)) > 0) {
                    buf.write(b, 0, n);
                }
            } finally {
                in.close();
            }
            return buf.toString("UTF-8");
        } finally {
            // Runs whether the exchange succeeded or threw.
            conn.disconnect();
        }
    }
}
