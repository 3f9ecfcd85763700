/*
 * Adds a nullable integer column parent_webtoon_id to the DownloadedBookId table for schema
 * version 126. The data-clean and data-update hooks do nothing. The column is added only when
 * DatabaseHelper.isFieldExist reports it missing, so running the step on a database that already
 * has it changes nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration126(logger: Logger) : BaseMigration(logger) {

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // The existence check makes the step repeatable, because SQLite's ALTER TABLE ADD COLUMN
        // fails if the column already exists.
        if (!DatabaseHelper.isFieldExist(db, TABLE_NAME, COLUMN_PARENT_WEBTOON_ID)) {
            logger.d("add field $COLUMN_PARENT_WEBTOON_ID to $TABLE_NAME")
            // No default is given, so existing rows hold NULL in the new column.
            db.execSQL("alter table $TABLE_NAME add column $COLUMN_PARENT_WEBTOON_ID int")
            logger.d("finish adding field $COLUMN_PARENT_WEBTOON_ID to $TABLE_NAME")
        }
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) = Unit

    override val migrateVersion: Int
        get() = VERSION

    companion object {
        @Deprecated("")
       private const val VERSION = 126
        @Deprecated("")
       private const val COLUMN_PARENT_WEBTOON_ID = "parent_webtoon_id"
        @Deprecated("")
       private const val TABLE_NAME = "DownloadedBookId"
    }
}
