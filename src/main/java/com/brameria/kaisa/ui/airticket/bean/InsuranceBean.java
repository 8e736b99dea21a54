/*
 * Serializable insurance item with id, name and price as strings; Insurance in the
 * flight-plus-hotel package extends it without adding fields, so both share this exact shape.
 */
package com.brameria.kaisa.ui.airticket.bean;

import java.io.Serializable;

/**
 * 保险
 */
public class InsuranceBean implements Serializable {

    private String id;
    private String name;
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
