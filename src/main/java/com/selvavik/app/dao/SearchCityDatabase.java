/*
 * Keeps the city picker's rows in one SQLite table, "city", split by the kind column. saveCityData
 * swaps the whole kind "1" set inside one transaction. addCity inserts one kind "2" row stamped
 * with the current time. queryCityData reads the downloaded rows back as CityInfo ordered by code,
 * while the inner SearchCityDao reads rows as SearchCity ordered by time, newest first. Every
 * caller shares the one helper from getInstance, so all reads and writes go through the same
 * database.
 */
package com.selvavik.app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hb.module.core.entity.city.CityInfo;
import com.huoli.common.app.AppContext;
import com.selvavik.httpdata.SearchCity;

import java.util.ArrayList;
import java.util.List;

/**
 * The city picker's store: the downloaded city data (kind "1") and the cities the user picked
 * (kind "2", newest first).
 */
public class SearchCityDatabase extends SQLiteOpenHelper {
    /**
     * Created lazily under the class lock in getInstance and never reset, so one helper serves the
     * whole process.
     */
    private static SearchCityDatabase instance;
    /**
     * An inner class, so its queries reuse this helper's readable database.
     */
    private final SearchCityDao dao = new SearchCityDao();

    private SearchCityDatabase(Context context) {
        // Schema version 1. onCreate builds the table only when the file does not exist yet, so
        // the columns below are the ones every read expects.
        super(context, "hb_search_city.db", null, 1);
    }

    public static synchronized SearchCityDatabase getInstance() {
        if (instance == null) {
            // Built from AppContext rather than a caller's context, so getInstance needs no
            // argument.
            instance = new SearchCityDatabase(AppContext.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both kinds of row share the table: time is set only by addCity and lat/lng only by
        // saveCityData, so the other kind leaves them null.
        db.execSQL("CREATE TABLE city (code TEXT, name TEXT, referred TEXT, airport TEXT, kind TEXT, lat REAL, lng REAL, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SearchCityDao searchCityDao() {
        return dao;
    }

    /** Remembers a picked city; picking it again moves it to the front. */
    public void addCity(SearchCity city) {
        SQLiteDatabase db = getWritableDatabase();
        // Removing any earlier row for this code keeps one row per picked city, and the fresh time
        // below sorts it first under time DESC. Example: picking a listed city again deletes its
        // old row and re-adds it at the top.
        db.delete("city", "kind = ? AND code = ?", new String[]{"2", city.getCode()});
        ContentValues values = new ContentValues();
        values.put("code", city.getCode());
        values.put("name", city.getName());
        values.put("referred", city.getAirportReferred());
        // The flag is stored as the text "1" or "0", the values the airport filters compare
        // against.
        values.put("airport", city.isAirport() ? "1" : "0");
        values.put("kind", "2");
        values.put("time", System.currentTimeMillis());
        db.insert("city", null, values);
    }

    /** Replaces the downloaded city data. */
    public void saveCityData(List<CityInfo> cities) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and every insert commit together: if an insert throws, endTransaction runs
        // without setTransactionSuccessful and the old rows stay.
        db.beginTransaction();
        try {
            // Only kind "1" rows go, so the user's picked cities are kept.
            db.delete("city", "kind = ?", new String[]{"1"});
            for (CityInfo city : cities) {
                ContentValues values = new ContentValues();
                values.put("code", city.getSanzima());
                values.put("name", city.getName());
                values.put("referred", city.getAirportReferred());
                values.put("airport", city.getIsAirport());
                values.put("kind", "1");
                values.put("lat", city.getLat());
                values.put("lng", city.getLng());
                db.insert("city", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The downloaded cities, those with the airport flag given when it is not null. */
    public List<CityInfo> queryCityData(String airport) {
        // A null airport drops the second condition and returns every downloaded city. Otherwise
        // only rows whose airport text equals it are returned, such as "0" as DomesticCityFragment
        // asks.
        String where = airport == null ? "kind = ?" : "kind = ? AND airport = ?";
        String[] args = airport == null ? new String[]{"1"} : new String[]{"1", airport};
        List<CityInfo> cities = new ArrayList<>();
        // try-with-resources closes the cursor even if a getter throws.
        try (Cursor c = getReadableDatabase().query("city", null, where, args, null, null, "code")) {
            while (c.moveToNext()) {
                CityInfo city = new CityInfo();
                city.setSanzima(c.getString(c.getColumnIndex("code")));
                city.setName(c.getString(c.getColumnIndex("name")));
                city.setAirportReferred(c.getString(c.getColumnIndex("referred")));
                city.setIsAirport(c.getString(c.getColumnIndex("airport")));
                city.setLat(c.getDouble(c.getColumnIndex("lat")));
                city.setLng(c.getDouble(c.getColumnIndex("lng")));
                cities.add(city);
            }
        }
        return cities;
    }

    public class SearchCityDao {
        public List<SearchCity> queryCities(String kind) {
            return query("kind = ?", new String[]{kind});
        }

        public List<SearchCity> queryCitiesByType(String kind, String airport) {
            return query("kind = ? AND airport = ?", new String[]{kind, airport});
        }

        private List<SearchCity> query(String where, String[] args) {
            List<SearchCity> cities = new ArrayList<>();
            try (Cursor c = getReadableDatabase().query("city", null, where, args, null, null, "time DESC")) {
                while (c.moveToNext()) {
                    // Only code, name, referred and the airport text are carried over; lat, lng
                    // and time are not.
                    cities.add(new SearchCity(c.getString(c.getColumnIndex("code")), c.getString(c.getColumnIndex("name")),
                            c.getString(c.getColumnIndex("referred")), c.getString(c.getColumnIndex("airport"))));
                }
            }
            return cities;
        }
    }
}
