/*
 * Saves the current airport's code and name under hb_location and rebuilds a new Airport from them
 * on each read.
 */
package com.hb.module.core.location.cache;

import android.content.Context;

import com.hb.module.core.entity.city.Airport;

/**
 * The airport the last location was nearest to; null before any location.
 */
public class LocationCache {
    private static final String PREFS = "hb_location";

    public static Airport getCurrentAirport(Context context) {
        String code = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("code", null);
        // The code alone decides presence: without it the result is null, even if a name is
        // stored.
        if (code == null) {
            return null;
        }
        Airport airport = new Airport();
        airport.setAirportCode(code);
        airport.setName(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("name", null));
        return airport;
    }

    public static void setCurrentAirport(Context context, Airport airport) {
        // Both keys go in one edit. A null code removes the code key, so the next read returns
        // null. A null airport throws here.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("code", airport.getAirportCode()).putString("name", airport.getName()).apply();
    }
}
