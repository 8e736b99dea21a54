/*
 * Serializable city record holding text fields from the city data, coordinates, and two display
 * flags that only their setters change. CityDatabase finds a record by matching its code, so that
 * field is the lookup key.
 */
package com.hb.module.core.entity.city;

/**
 * A city of the city data: name, three-letter code, whether it is an airport, and where it lies.
 */
public class CityInfo implements java.io.Serializable {
    private String name;
    /**
     * CityDatabase.getCityByCode compares this ignoring case, so "pek" finds a city stored as
     * "PEK".
     */
    private String sanzima;
    /**
     * Kept as text rather than a boolean; CityDatabase.getCities also passes its airport flag to
     * the query as text.
     */
    private String isAirport;
    private String airportReferred;
    /**
     * Both coordinates stay 0.0 until set.
     */
    private double lat;
    private double lng;
    /**
     * Both flags start false until their setters are called.
     */
    private boolean currentCity;
    private boolean locateFail;

    public boolean isCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(boolean currentCity) {
        this.currentCity = currentCity;
    }

    public boolean isLocateFail() {
        return locateFail;
    }

    public void setLocateFail(boolean locateFail) {
        this.locateFail = locateFail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSanzima() {
        return sanzima;
    }

    public void setSanzima(String sanzima) {
        this.sanzima = sanzima;
    }

    public String getIsAirport() {
        return isAirport;
    }

    public void setIsAirport(String isAirport) {
        this.isAirport = isAirport;
    }

    public String getAirportReferred() {
        return airportReferred;
    }

    public void setAirportReferred(String airportReferred) {
        this.airportReferred = airportReferred;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
