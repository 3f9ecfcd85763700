/*
 * Adds the litres_subscription column to Books as the version 105 step, only when the column is
 * missing, and leaves both data hooks empty.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

internal class Migration105(logger : Logger) : BaseMigration(logger) {
    override val migrateVersion: Int
        get() = 105

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // The isFieldExist guard is needed because SQLite refuses to add a column that already
        // exists, which would stop the upgrade on a database that already has this one.
        if (!DatabaseHelper.isFieldExist(db, "Books", "litres_subscription")) {
            logger.d("add field litres_subscription to Books")
            // The column is declared with type name long and no default, so existing rows read
            // NULL until they are written.
            databaseHelper.booksDao.executeRaw("alter table Books add column litres_subscription long;")
            logger.d("finish adding field litres_subscription to Books")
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
