/*
 * Adds the readers and is_draft columns to Books during the schema step, each only when a check
 * against the live table shows it missing, and leaves data update and cleanup as no-ops.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration135(logger: Logger): BaseMigration(logger) {
    companion object {}

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // The existence check lets this run on a database that already has the column, since
        // SQLite rejects adding a column twice; rows that exist before the alter read NULL in the
        // new column.
        if (!DatabaseHelper.isFieldExist(db, "Books", "readers")) {
            logger.d("add field readers to Books")
            db.execSQL("alter table Books add column readers string")
            logger.d("finish adding field readers to Books")
        }
        if (!DatabaseHelper.isFieldExist(db, "Books", "is_draft")) {
            logger.d("add field is_draft to Books")
            db.execSQL("alter table Books add column is_draft int")
            logger.d("finish adding field is_draft to Books")
        }
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) = Unit

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) = Unit

    override val migrateVersion = 135

}
