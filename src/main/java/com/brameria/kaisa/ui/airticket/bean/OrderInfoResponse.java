/*
 * Parsed flight order detail: order number, trip type, payment method, total price, status and two
 * dates as strings, plus lists of flights, ticket details and passengers. It extends BaseResponse,
 * and each getter returns the very list passed to its setter with no copy, so a caller that
 * changes a list changes the response. Any field or list stays null when never set, so callers
 * must check before use.
 */
package com.brameria.kaisa.ui.airticket.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

/**
 * 机票订单详情
 */
public class OrderInfoResponse extends BaseResponse {

    private String orderno;
    private String travelType;
    private String payMethod;
    /**
     * The total price is text, not a number; parse it before adding or comparing amounts.
     */
    private String totalPrice;
    private String subscribeDate;
    private String orderStatus;
    private String payDate;
    private List<OrderFightInfo> flightInfo;
    private List<OrderTicketDetail> ticketDetail;
    /**
     * Passenger entries are OrderPassenger items, the same type PassengerOrderAdapter turns into
     * rows.
     */
    private List<OrderPassenger> passengersInfo;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getTravelType() {
        return travelType;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSubscribeDate() {
        return subscribeDate;
    }

    public void setSubscribeDate(String subscribeDate) {
        this.subscribeDate = subscribeDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public List<OrderFightInfo> getFlightInfo() {
        return flightInfo;
    }

    public void setFlightInfo(List<OrderFightInfo> flightInfo) {
        this.flightInfo = flightInfo;
    }

    public List<OrderTicketDetail> getTicketDetail() {
        return ticketDetail;
    }

    public void setTicketDetail(List<OrderTicketDetail> ticketDetail) {
        this.ticketDetail = ticketDetail;
    }

    public List<OrderPassenger> getPassengersInfo() {
        return passengersInfo;
    }

    public void setPassengersInfo(List<OrderPassenger> passengersInfo) {
        this.passengersInfo = passengersInfo;
    }
}
