/*
 * Adds a non-null is_wink_subscriber flag to the Users table as schema step 142, and leaves the
 * data update and clean hooks empty. The column is added only when DatabaseHelper.isFieldExist
 * reports it missing. A database that already has the column is left unchanged instead of failing
 * on a duplicate column.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration142(logger: Logger) : BaseMigration(logger) {
    override val migrateVersion = VERSION

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        // The default 0 is what lets SQLite add a NOT NULL column to a table that already holds
        // rows; existing users get 0.
        if (!DatabaseHelper.isFieldExist(db, "Users", "is_wink_subscriber")) {
            logger.d("add field is_wink_subscriber to Users")
            db.execSQL(
                "alter table Users add column is_wink_subscriber bit default 0 not null;"
            )
            logger.d("finish adding field is_wink_subscriber to Users")
        }
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        // do nothing
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        // do nothing
    }

    companion object {
        @Deprecated("Must be unique number within all db versions")
        const val VERSION = 142
    }
}
