/*
 * Keeps the city list current and maps the device's position to a city. checkUpdate compares the
 * server's version string with the one stored in "hb_city" preferences. startUpdate downloads and
 * stores the list, then saves the version, and reports each step to one shared observable. locate
 * reads the newest last-known fix and picks the nearest stored city. It saves that city as the
 * current airport and emits its code. Both Observables are lazy: nothing runs until they are
 * subscribed, and then the work runs on the io scheduler.
 */
package com.selvavik.utility;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.alibaba.fastjson.JSON;
import com.hb.module.core.entity.city.Airport;
import com.hb.module.core.entity.city.CityInfo;
import com.hb.module.core.location.cache.LocationCache;
import com.huoli.common.app.AppContext;
import com.selvavik.app.dao.SearchCityDatabase;
import com.selvavik.network.HttpApi;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The city data: whether the server has newer data, downloading it (watchers hear each state),
 * and finding the city the device is in.
 */
public class CityUtil {

    /**
     * The first value is the starting state; startUpdate moves through the other three.
     */
    public enum State {
        UPDATE_READY, UPDATE_START, UPDATE_FAIL, UPDATE_SUCCESS
    }

    /**
     * A single static instance is shared by all watchers, so any watcher can read the latest state
     * at any time.
     */
    public static class UpdateCityObservable extends java.util.Observable {
        private State state = State.UPDATE_READY;

        public State getState() {
            return state;
        }

        /**
         * java.util.Observable only notifies when it is marked changed, so setChanged must come
         * before notifyObservers.
         */
        void setState(State state) {
            this.state = state;
            setChanged();
            notifyObservers(state);
        }
    }

    private static final UpdateCityObservable UPDATE = new UpdateCityObservable();
    private static final String PREFS = "hb_city";

    public static UpdateCityObservable getUpdateObservable() {
        return UPDATE;
    }

    private static String localVersion() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("version", "");
    }

    /** True when the server's city data is newer than the device's. */
    public static Observable<Boolean> checkUpdate() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String remote = HttpApi.cityDataVersion();
                // The versions are compared for equality, not order, so any remote version that
                // differs counts as an update. A null from the server means no update.
                return remote != null && !remote.equals(localVersion());
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Downloads the city data in the background; watchers hear start, then success or failure. */
    public static void startUpdate() {
        // This notification runs on the caller's thread. FAIL and SUCCESS are sent from the io
        // thread, so watchers that touch views must move back to the main thread.
        UPDATE.setState(State.UPDATE_START);
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                HttpApi.CityData data = HttpApi.cityData();
                if (data == null || data.cities == null) {
                    UPDATE.setState(State.UPDATE_FAIL);
                    return;
                }
                List<CityInfo> cities;
                try {
                    // fastjson reports malformed JSON with runtime exceptions. These end the
                    // update as a failure, and the stored data and version are left as they were.
                    cities = JSON.parseArray(data.cities, CityInfo.class);
                } catch (RuntimeException e) {
                    UPDATE.setState(State.UPDATE_FAIL);
                    return;
                }
                // The version is written only after the cities are saved. After a failure,
                // checkUpdate keeps reporting the update as pending.
                SearchCityDatabase.getInstance().saveCityData(cities);
                AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                        .putString("version", data.version).apply();
                UPDATE.setState(State.UPDATE_SUCCESS);
            }
        });
    }

    /**
     * The code of the city nearest to the device's last known location, which is kept as the
     * current airport; an error when the device knows no location.
     */
    public static Observable<String> locate(final Context context, boolean showLoading, String message) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                Location location = null;
                // Passing false also includes disabled providers. A provider whose permission is
                // missing is skipped rather than ending the whole search.
                for (String provider : lm.getProviders(false)) {
                    try {
                        Location l = lm.getLastKnownLocation(provider);
                        // Keeps the most recent fix. For example, a fix with time 5000 replaces
                        // one with time 3000.
                        if (l != null && (location == null || l.getTime() > location.getTime())) {
                            location = l;
                        }
                    } catch (SecurityException e) {
                        // no permission for this provider
                    }
                }
                // With no fix from any provider, the Observable ends in an error instead of
                // emitting a value.
                if (location == null) {
                    throw new IllegalStateException("no location");
                }
                CityInfo nearest = null;
                double best = Double.MAX_VALUE;
                List<CityInfo> cities = SearchCityDatabase.getInstance().queryCityData("0");
                for (CityInfo city : cities) {
                    // This is the squared difference in degrees, which is enough for choosing the
                    // smallest distance, so no square root is taken. For example, a city at (31.2,
                    // 121.5) and a device at (31.0, 121.0) give 0.04 + 0.25 = 0.29.
                    double d = Math.pow(city.getLat() - location.getLatitude(), 2) + Math.pow(city.getLng() - location.getLongitude(), 2);
                    if (d < best) {
                        best = d;
                        nearest = city;
                    }
                }
                // An empty city query leaves nearest as null, and this is reported as an error.
                if (nearest == null) {
                    throw new IllegalStateException("no city data");
                }
                Airport airport = new Airport();
                airport.setAirportCode(nearest.getSanzima());
                airport.setName(nearest.getName());
                LocationCache.setCurrentAirport(context, airport);
                return nearest.getSanzima();
            }
        }).subscribeOn(Schedulers.io());
    }
}
