package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

/**
 * Migration to the database version [MIGRATION_VERSION].
 */
class Migration120(logger: Logger) : BaseMigration(logger) {
    override val migrateVersion: Int = MIGRATION_VERSION

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {}

    /**
     * Perform migration to create field column_is_adult_content in Books if it does not exist.
     *
     * @param db Database object
     * @param connectionSource Connection source object
     * @param databaseHelper Instance of the DatabaseHelper class
     */
    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // The existence check lets this run again safely on a database that already has the
        // column.
        if (!DatabaseHelper.isFieldExist(db, "Books", "column_is_adult_content")) {
            logger.d("add field column_is_adult_content to Books")

            // NOT NULL needs the DEFAULT 0 here; SQLite refuses to add a NOT NULL column without a
            // default to a table that has rows, and existing books read as 0.
            db.execSQL("alter table Books add column column_is_adult_content " +
                    "INTEGER NOT NULL DEFAULT 0;")

            logger.d("finish adding field column_is_adult_content to Books")
        }
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {}

    private companion object {
        /**
         * Migration version.
         */
        const val MIGRATION_VERSION = 120
    }
}
