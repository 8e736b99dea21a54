/*
 * A serializable pair of airport code and name. LocationCache rebuilds one from saved preferences
 * and writes both fields back.
 */
package com.hb.module.core.entity.city;

/**
 * The airport (or city) the user is at.
 */
public class Airport implements java.io.Serializable {
    private String airportCode;
    private String name;

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
