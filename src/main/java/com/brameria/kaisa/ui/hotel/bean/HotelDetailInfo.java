/*
 * Carries one room type of a hotel, as returned inside HotelDetailResponse: descriptive text
 * fields plus a list of HotelDetailInfos products. It is Serializable so a room can travel in
 * Intent extras or a Bundle. Every value, prices included, is kept as a String, so any arithmetic
 * needs parsing by the reader.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店的一种房型及其价格计划
 */
public class HotelDetailInfo implements Serializable {

    private String id;
    private String roomname;
    private String area;
    private String bedtype;
    private String floor;
    private String windowtype;
    /**
     * Kept as the text received; callers must parse it before comparing or adding prices.
     */
    private String lowestPrice;
    private String reservationMode;
    /**
     * Not initialized here, so it stays null until set.
     */
    private List<HotelDetailInfos> products;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBedtype() {
        return bedtype;
    }

    public void setBedtype(String bedtype) {
        this.bedtype = bedtype;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getWindowtype() {
        return windowtype;
    }

    public void setWindowtype(String windowtype) {
        this.windowtype = windowtype;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getReservationMode() {
        return reservationMode;
    }

    public void setReservationMode(String reservationMode) {
        this.reservationMode = reservationMode;
    }

    public List<HotelDetailInfos> getProducts() {
        return products;
    }

    public void setProducts(List<HotelDetailInfos> products) {
        this.products = products;
    }
}
