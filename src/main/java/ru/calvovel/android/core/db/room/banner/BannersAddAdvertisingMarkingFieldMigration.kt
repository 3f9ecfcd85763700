/*
 * Adds the nullable advertising_marking text column to the banners table and builds a failure
 * message that names that column.
 */
package ru.calvovel.android.core.db.room.banner

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class BannersAddAdvertisingMarkingFieldMigration(
    logger: Logger
) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 10

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // There is no existence check here, so running this on a table that already has the column
        // throws SQLiteException.
        val query = "ALTER TABLE $BANNER_TABLE_NAME " +
                "ADD COLUMN $BANNER_ADVERTISING_MARKING TEXT DEFAULT NULL"
        actualDatabase.execSQL(query)
    }

    override val invokesOnCreatingRoomDatabase: Boolean = false
    override fun migrationErrorMessage(e: SQLiteException): String {
        return "$MIGRATION_ERROR_MESSAGE ${e.message}"
    }

    private companion object {
        /**
         * migrationErrorMessage appends the exception text after this, giving "Error while adding
         * field advertising_marking.\nMessage: <text>".
         */
        const val MIGRATION_ERROR_MESSAGE =
            "Error while adding field $BANNER_ADVERTISING_MARKING.\nMessage:"
    }
}
