/*
 * One picker entry that pairs a display text with a code; toString returns the text, so list
 * widgets show it.
 */
package com.brameria.kaisa.framework.bean;

import java.io.Serializable;

/**
 * 滚轮选择器的一项：显示文字和对应代码
 */
public class PopPickerBean implements Serializable {

    public String msg;
    public int code;

    public PopPickerBean(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    @Override
    public String toString() {
        return msg;
    }
}
