/*
 * Splits a raw Alipay result string on semicolons and keeps the brace-wrapped values of
 * resultStatus, result and memo; an empty or null input leaves all three null.
 */
package com.brameria.kaisa.ui.alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果，原文形如 resultStatus={9000};result={...};memo={...}
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result, since it also starts with "result" and
            // would otherwise be stored as result.
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = getValue(part, "result");
            } else if (part.startsWith("memo")) {
                memo = getValue(part, "memo");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        // For "resultStatus={9000}" the prefix is 14 characters and the last brace is at index 18,
        // giving "9000"; a missing prefix or brace gives "".
        return content.startsWith(prefix) && end >= prefix.length() ? content.substring(prefix.length(), end) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
