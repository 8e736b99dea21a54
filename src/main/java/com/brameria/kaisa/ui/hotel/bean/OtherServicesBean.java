/*
 * One extra service sent with an order: its flag, time range and count, all as text.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

/**
 * 提交订单时一项附加服务
 */
public class OtherServicesBean implements Serializable {

    public String serviceFlag;
    public String startTime;
    public String endTime;
    public String serviceCount;
}
