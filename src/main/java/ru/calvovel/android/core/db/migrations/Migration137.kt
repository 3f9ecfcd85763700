/*
 * Gives Books an is_liked column when the table lacks one; data update and cleanup do nothing, and
 * the class reports version 137.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration137(logger: Logger): BaseMigration(logger) {
    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // Checking first keeps the alter from failing with a duplicate column when is_liked is
        // already present; rows that exist before the alter read NULL for it.
        if (!DatabaseHelper.isFieldExist(db, "Books", "is_liked")) {
            logger.d("add field is_liked to Books")
            db.execSQL("alter table Books add column is_liked string")
            logger.d("finish adding field is_liked to Books")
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

    override val migrateVersion = 137

    companion object
}
