/*
 * Serializable holder for one hotel in a flight-plus-hotel product, with its id, name, address and
 * star level all kept as strings and no checks in any setter, so every field may be null or empty.
 */
package com.brameria.kaisa.ui.airlineandhotel.entity;

import java.io.Serializable;

/**
 * 机加酒的酒店
 */
public class HotelInfo implements Serializable {

    private String hotelid;
    private String hotelname;
    private String address;
    /**
     * Star level is a plain string; convert it before comparing it as a number.
     */
    private String star;

    public String getHotelid() {
        return hotelid;
    }

    public void setHotelid(String hotelid) {
        this.hotelid = hotelid;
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

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }
}
