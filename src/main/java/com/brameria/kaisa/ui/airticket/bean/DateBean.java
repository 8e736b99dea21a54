/*
 * Serializable holder for one long time value, which stays zero until setTime is called.
 */
package com.brameria.kaisa.ui.airticket.bean;

import java.io.Serializable;

/**
 * 日期（毫秒）
 */
public class DateBean implements Serializable {

    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
