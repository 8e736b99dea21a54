/*
 * Process-wide holder of one greenDAO session on flight.db. init records the application context
 * and closes any open connection when that context changes. getDaoSession opens the database on
 * first use or after closeConnection. init must run before getDaoSession, because the helper is
 * built from the stored context.
 */
package com.brameria.kaisa.framework.db;

import android.content.Context;

import com.obreno.dao.DaoMaster;
import com.obreno.dao.DaoSession;

/**
 * 航班缓存数据库（greenDAO）的连接，关闭后再取会话时重新打开
 */
public class DaoManager {

    private static final String DB_NAME = "flight.db";
    private static DaoManager manager;

    private Context context;
    private DaoMaster.DevOpenHelper helper;
    private DaoSession daoSession;

    private DaoManager() {
    }

    public static synchronized DaoManager getInstance() {
        if (manager == null) {
            manager = new DaoManager();
        }
        return manager;
    }

    public void init(Context context) {
        Context app = context.getApplicationContext();
        // Keeping the application context avoids holding an activity; calling init again with the
        // same application does nothing.
        if (this.context != app) {
            closeConnection();
            this.context = app;
        }
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }

    public synchronized void closeConnection() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        if (daoSession != null) {
            // Clearing the session drops its cached entities before the session is discarded.
            daoSession.clear();
            daoSession = null;
        }
    }
}
