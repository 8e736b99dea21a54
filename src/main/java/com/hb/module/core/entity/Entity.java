package com.hb.module.core.entity;

/**
 * The server's answer envelope with its data: code 1 is success, desc says why otherwise.
 */
public class Entity<T> extends BaseData {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
