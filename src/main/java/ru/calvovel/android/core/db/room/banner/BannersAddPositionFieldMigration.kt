/*
 * Adds the banner_position integer column, which is non-null and defaults to 0, and then empties
 * the banners table. The failure message names that column.
 */
package ru.calvovel.android.core.db.room.banner

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class BannersAddPositionFieldMigration(
    logger: Logger
) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 36

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        val query = "ALTER TABLE $BANNER_TABLE_NAME " +
                "ADD COLUMN $BANNER_POSITION INTEGER NOT NULL DEFAULT 0"
        actualDatabase.execSQL(query)
        // Clearing the table removes those rows, which would tie at 0 and come back from getAll in
        // no fixed order.
        actualDatabase.execSQL("DELETE FROM $BANNER_TABLE_NAME")
    }

    private companion object {
        const val MIGRATION_ERROR_MESSAGE =
            "Error while adding field $BANNER_POSITION.\nMessage:"
    }

    override val invokesOnCreatingRoomDatabase: Boolean = false
    override fun migrationErrorMessage(e: SQLiteException): String {
        return "$MIGRATION_ERROR_MESSAGE ${e.message}"
    }
}
