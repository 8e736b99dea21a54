package com.hb.module.core.db;

import com.hb.module.core.entity.city.CityInfo;
import com.selvavik.app.dao.SearchCityDatabase;

import java.util.List;

/**
 * The downloaded city data.
 */
public class CityDatabase {
    private static final CityDatabase INSTANCE = new CityDatabase();

    public static CityDatabase getInstance() {
        return INSTANCE;
    }

    /** The city with the three-letter code, or null. */
    public CityInfo getCityByCode(String code) {
        if (code == null) {
            return null;
        }
        for (CityInfo city : SearchCityDatabase.getInstance().queryCityData(null)) {
            if (code.equalsIgnoreCase(city.getSanzima())) {
                return city;
            }
        }
        return null;
    }

    /** The downloaded cities ("1"), those with the airport flag given. */
    public List<CityInfo> getCities(String kind, String airport) {
        return SearchCityDatabase.getInstance().queryCityData(airport);
    }
}
