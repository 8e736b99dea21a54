/*
 * Fields shared by every server reply; NetworkSender treats a parsed BaseResponse with a negative
 * code as a failure and shows its msg.
 */
package com.brameria.kaisa.framework.bean;

import java.io.Serializable;

/**
 * 所有接口返回的公共部分：code 小于 0 表示服务器拒绝了请求，msg 为说明
 */
public class BaseResponse implements Serializable {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
