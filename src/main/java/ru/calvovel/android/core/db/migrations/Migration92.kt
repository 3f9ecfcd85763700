/*
 * During the schema step, adds the columns cover_url and url to the genres table, each one only if
 * it is missing. The data and cleanup steps are empty. The table and column names come from the
 * companion constants, which keeps the log messages and the SQL in step.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase

import com.j256.ormlite.support.ConnectionSource

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration92(logger: Logger) : BaseMigration(logger) {

    /**
     * These names are used both in the existence checks and in the ALTER TABLE statements, so
     * changing one here changes both.
     */
    companion object{
        const val TABLE_NAME = "genres"
        const val COLUMN_COVER_URL = "cover_url"
        const val COLUMN_URL = "url"
    }

    override val migrateVersion: Int
        get() = 92


    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        var sql: String

        logger.d("start migration add field $COLUMN_COVER_URL to table: $TABLE_NAME")
        // Skips the ALTER when the column is already present, because adding an existing column
        // would make execSQL fail.
        if (!DatabaseHelper.isFieldExist(db, TABLE_NAME, COLUMN_COVER_URL)) {
            sql = "alter table %s add column %s string;"
            sql = String.format(sql, TABLE_NAME, COLUMN_COVER_URL)
            db.execSQL(sql)
        }
        logger.d("end migration add field $COLUMN_COVER_URL to table: $TABLE_NAME")

        logger.d("start migration add field $COLUMN_URL to table: $TABLE_NAME")
        // Each column is checked on its own, so a table that already has cover_url but lacks url
        // still gets url.
        if (!DatabaseHelper.isFieldExist(db, TABLE_NAME, COLUMN_URL)) {
            sql = "alter table %s add column %s string;"
            sql = String.format(sql, TABLE_NAME, COLUMN_URL)
            // Existing genres rows get NULL in the new column, because no default is given.
            db.execSQL(sql)
        }
        logger.d("end migration add field $COLUMN_URL to table: $TABLE_NAME")
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {

    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {

    }
}
