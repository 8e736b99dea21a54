package com.hb.module.core.entity;

/**
 * The server's answer envelope: code 1 is success, desc says why otherwise.
 */
public class BaseData {
    public int code;
    public String desc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
