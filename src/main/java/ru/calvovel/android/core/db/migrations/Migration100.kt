/*
 * Adds the matched_arts column to Books as the version 100 step, only when the column is missing,
 * and leaves both data hooks empty.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

internal class Migration100(logger : Logger) : BaseMigration(logger) {
    override val migrateVersion: Int
        get() = 100

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // The existence check lets a second run pass: SQLite rejects ALTER TABLE ADD COLUMN for a
        // column name that is already present, so a database that already has matched_arts is left
        // as it is.
        if (!DatabaseHelper.isFieldExist(db, "Books", "matched_arts")) {
            logger.d("add field matched_arts to Books")
            // No default is given, so existing rows read NULL in the new column.
            databaseHelper.booksDao.executeRaw("alter table Books add column matched_arts long;")
            logger.d("finish adding field matched_arts to Books")
        }
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // nothing to do here
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // nothing to do here
    }
}
