/*
 * Stand-in for the Alipay SDK's PayTask (billing, not rebuilt). Called members only: every
 * payment answers "user cancelled" (status 6001, unpaid) unless a test's own call sets another
 * answer with setResultForTest.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String UNPAID = "resultStatus={6001};result={};memo={用户中途取消}";
    private static String testResult;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return testResult != null ? testResult : UNPAID;
    }

    /**
     * For tests only: the raw answer that pay returns; null restores the unpaid answer.
     */
    public static void setResultForTest(String rawResult) {
        testResult = rawResult;
    }
}
