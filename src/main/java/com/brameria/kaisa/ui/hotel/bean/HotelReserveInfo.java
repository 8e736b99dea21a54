/*
 * Holds the result of placing a hotel order, which is only the order number, in a Serializable
 * holder.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

/**
 * 酒店下单结果
 */
public class HotelReserveInfo implements Serializable {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
