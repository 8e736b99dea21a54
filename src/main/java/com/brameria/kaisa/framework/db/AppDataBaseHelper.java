/*
 * Supplies one shared SQLiteOpenHelper for the database file kaisa.db at schema version 1, handed
 * out through a lazy factory.
 */
package com.brameria.kaisa.framework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @描述 SQLite帮助
 */
public class AppDataBaseHelper extends SQLiteOpenHelper {
    private static AppDataBaseHelper dbOpenHelper = null;

    private AppDataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so that concurrent first calls build only one helper. Later calls ignore their
     * context argument and return the helper built on the first call.
     */
    public synchronized static AppDataBaseHelper getInstance(Context context) {
        if (dbOpenHelper == null) {
            dbOpenHelper = new AppDataBaseHelper(context);
        }
        return dbOpenHelper;
    }

    private static final String DB_NAME = "kaisa.db";
    private static final int DB_VERSION = 1;

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
