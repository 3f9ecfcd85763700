/*
 * Builds the config and event DAOs over one shared SQLiteDatabase and exposes them through
 * getters; a static helper creates both tables, event table first, using the same if-not-exists
 * flag for each.
 */
package com.huawei.hms.analytics.database;

import android.database.sqlite.SQLiteDatabase;

public class LogEventDaoManager {
    private final LogConfigDao logConfigDao;
    private final LogEventDao logEventDao;

    public LogEventDaoManager(SQLiteDatabase sqLiteDatabase) {
        this.logConfigDao = new LogConfigDao(sqLiteDatabase);
        this.logEventDao = new LogEventDao(sqLiteDatabase);
    }

    public LogConfigDao getLogConfigDao() {
        return this.logConfigDao;
    }

    public LogEventDao getLogEventDao() {
        return this.logEventDao;
    }

    /**
     * Static, so schema setup can run before any manager instance exists.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        LogEventDao.createTable(db, ifNotExists);
        LogConfigDao.createTable(db, ifNotExists);
    }
}
