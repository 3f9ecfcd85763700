/*
 * Creates the banners table with its base columns, keyed by banner_id, and then removes one entry
 * from preferences. The other banner migrations add advertising_marking, banner_title,
 * banner_position and pixel_link, with migrateVersion 10, 23, 36 and 40.
 */
package ru.calvovel.android.core.db.room.banner

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.logger.Logger

class BannersRoomMigration(
    private val preferences: BaseLTPreferences,
    logger: Logger
) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 8

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes the statement a no-op when the table is already there.
        val query = "CREATE TABLE IF NOT EXISTS $BANNER_TABLE_NAME " +
                "(`$BANNER_IMAGE_URL` TEXT NOT NULL, " +
                "`$BANNER_TRANSITION_LINK` TEXT NOT NULL, " +
                "`$BANNER_CAMPAIGN_ID` INTEGER NOT NULL," +
                "`$BANNER_APP_ID` INTEGER NOT NULL," +
                "`$BANNER_PLACE_SLUG` TEXT NOT NULL, " +
                "`$BANNER_ID` INTEGER NOT NULL PRIMARY KEY)"
        actualDatabase.execSQL(query)

        // This runs after execSQL, so a failed CREATE leaves the preference entry in place.
        preferences.remove(PREF_BANNERS_KEY)
    }

    private companion object {
        const val MIGRATION_ERROR_MESSAGE = "Error while creating banners database." +
                "\nMessage:"

        const val PREF_BANNERS_KEY =
            "LTPurchaseManager.banners_key"
    }

    override val invokesOnCreatingRoomDatabase: Boolean = false
    override fun migrationErrorMessage(e: SQLiteException): String {
        return "$MIGRATION_ERROR_MESSAGE ${e.message}"
    }
}
