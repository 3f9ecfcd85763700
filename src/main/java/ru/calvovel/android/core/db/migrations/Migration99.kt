/*
 * Schema migration for version 99 that adds three nullable text columns, two to BooksCacheInfo and
 * one to CacheIdToBookId, and leaves existing data unchanged. Each column goes through a
 * check-then-alter helper, so running the upgrade on a database that already has a column skips
 * that column instead of failing on a duplicate.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration99 (logger: Logger) : BaseMigration(logger) {
    override val migrateVersion = 99

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // do nothing, only adding new column
    }

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        addTextColumnIfMissing(databaseHelper, db, "BooksCacheInfo", "foundation_next_page")
        addTextColumnIfMissing(databaseHelper, db, "BooksCacheInfo", "initial_page_foundation")
        addTextColumnIfMissing(databaseHelper, db, "CacheIdToBookId", "initial_page_foundation")
    }

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // do nothing, only adding new column
    }

    /**
     * Runs the ALTER TABLE through the books DAO only when isFieldExist reports the column absent.
     * In every existing row the new text column starts as NULL.
     */
    fun addTextColumnIfMissing(helper: DatabaseHelper, db: SQLiteDatabase, tableName: String, columnName: String) {
        if(!DatabaseHelper.isFieldExist(db, tableName, columnName)) {
            logger.d("add field $columnName to $tableName")
            helper.booksDao.executeRaw("alter table $tableName add column $columnName text;")
            logger.d("finish adding field $columnName to $tableName")
        }
    }
}
