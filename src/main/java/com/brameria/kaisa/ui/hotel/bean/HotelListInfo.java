/*
 * Holds one entry of the hotel list: identity, contact, location, picture and price fields, all as
 * Strings. It is Serializable so an entry can be handed to another screen in Intent extras or a
 * Bundle. Nothing is parsed or validated here, so numbers such as coordinates, star, price and
 * distance must be converted by whoever reads them.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

/**
 * 酒店列表的一项
 */
public class HotelListInfo implements Serializable {

    private String id;
    private String hotelname;
    private String address;
    private String phone;
    private String star;
    private String lat;
    private String lon;
    private String imageUrl;
    /**
     * Lowest prepaid price, kept as the text received.
     */
    private String prepaidlowestPrice;
    /**
     * Distance, kept as the text received; no unit is applied here.
     */
    private String distances;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHotelname() {
        return hotelname;
    }

    public void setHotelname(String hotelname) {
        this.hotelname = hotelname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPrepaidlowestPrice() {
        return prepaidlowestPrice;
    }

    public void setPrepaidlowestPrice(String prepaidlowestPrice) {
        this.prepaidlowestPrice = prepaidlowestPrice;
    }

    public String getDistances() {
        return distances;
    }

    public void setDistances(String distances) {
        this.distances = distances;
    }
}
