/*
 * Adds the nullable banner_title text column to the banners table, then deletes every row. The
 * table stays empty until banners are inserted again.
 */
package ru.calvovel.android.core.db.room.banner

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class BannersAddBannerTitleFieldMigration(
    logger: Logger
) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 23

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        val query = "ALTER TABLE $BANNER_TABLE_NAME " +
                "ADD COLUMN $BANNER_TITLE TEXT DEFAULT NULL"
        actualDatabase.execSQL(query)
        // A null where clause matches all rows, so no banner survives with an unset title.
        actualDatabase.delete(BANNER_TABLE_NAME, null, null)
    }

    private companion object {
        const val MIGRATION_ERROR_MESSAGE =
            "Error while adding field $BANNER_TITLE.\nMessage:"
    }

    override val invokesOnCreatingRoomDatabase: Boolean = false
    override fun migrationErrorMessage(e: SQLiteException): String {
        return "$MIGRATION_ERROR_MESSAGE ${e.message}"
    }
}
