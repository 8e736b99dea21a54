/*
 * Models one entry of the city picker. It can be built empty, from a CityInfo, or from its four
 * main fields. Unlike the JSON-based beans, it parcels its fields one by one, in a fixed order
 * that CREATOR must read back exactly.
 */
package com.selvavik.httpdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.hb.module.core.entity.city.CityInfo;
import com.hb.module.core.entity.city.SearchCityTag;
import com.huoli.module.entity.Group;

/**
 * A city or airport as the city picker lists it: its three-letter code, name, the city an
 * airport belongs to, and its kind ("city", "country"; airports have isAirport "1").
 */
public class SearchCity implements Parcelable {
    private String code;
    private String name;
    private String airportReferred;
    /**
     * Defaults to "0", so an entry counts as a city until it is set to "1".
     */
    private String isAirport = "0";
    /**
     * Neither constructor sets kind, so it stays "city" unless the parcel read changes it.
     */
    private String kind = "city";
    private boolean locateFail;
    /**
     * Not written to the parcel, so a copy made by CREATOR has tags set to null.
     */
    private Group<SearchCityTag> tags;
    public boolean isClickable = true;

    public SearchCity() {
    }

    public SearchCity(CityInfo city) {
        code = city.getSanzima();
        name = city.getName();
        airportReferred = city.getAirportReferred();
        // Copied as it stands; if CityInfo gives null, isAirport() returns false.
        isAirport = city.getIsAirport();
        locateFail = city.isLocateFail();
    }

    public SearchCity(String code, String name, String airportReferred, String isAirport) {
        this.code = code;
        this.name = name;
        this.airportReferred = airportReferred;
        this.isAirport = isAirport;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAirportReferred() {
        return airportReferred;
    }

    public boolean isAirport() {
        // Matches only the exact string "1", so a null value, "0" or any other value all count as
        // not an airport.
        return "1".equals(isAirport);
    }

    public boolean isCity() {
        // An airport is never a city, even with kind "city". For example, isAirport "1" with kind
        // "city" makes isAirport() true and isCity() false.
        return !isAirport() && "city".equals(kind);
    }

    public boolean isCountry() {
        // Does not check isAirport; it depends only on kind.
        return "country".equals(kind);
    }

    public boolean isLocateFail() {
        return locateFail;
    }

    public Group<SearchCityTag> getTags() {
        return tags;
    }

    public static final Creator<SearchCity> CREATOR = new Creator<SearchCity>() {
        @Override
        public SearchCity createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the four strings are read in the
            // order code, name, airportReferred, isAirport, the same order writeToParcel used.
            SearchCity city = new SearchCity(in.readString(), in.readString(), in.readString(), in.readString());
            city.kind = in.readString();
            // Booleans travel as ints, where only 1 reads back as true.
            city.locateFail = in.readInt() == 1;
            city.isClickable = in.readInt() == 1;
            return city;
        }

        @Override
        public SearchCity[] newArray(int size) {
            return new SearchCity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout: four strings, kind, then the two flags as ints. Adding a
        // field means writing and reading it at the same position.
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(airportReferred);
        dest.writeString(isAirport);
        dest.writeString(kind);
        dest.writeInt(locateFail ? 1 : 0);
        dest.writeInt(isClickable ? 1 : 0);
    }
}
