/*
 * Network response type that extends BaseResponse with a single string field, result, read through
 * getResult.
 */
package com.brameria.kaisa.ui.pay.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

/**
 * 支付签名：result 为支付宝的订单串
 */
public class OrderSignResponse extends BaseResponse {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
