/*
 * Serializable room-type product with id, room name and price, each a plain string, so the price
 * must be converted before any arithmetic.
 */
package com.brameria.kaisa.ui.airlineandhotel.entity;

import java.io.Serializable;

/**
 * 机加酒的房型产品
 */
public class RoomProducts implements Serializable {

    private String id;
    private String roomname;
    /**
     * Price as text; null until setPrice is called.
     */
    private String price;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
