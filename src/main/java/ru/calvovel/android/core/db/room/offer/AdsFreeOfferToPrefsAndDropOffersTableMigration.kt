/*
 * Moves the ads-free expiry out of the Room `offers` table into preferences, then drops that
 * table; `migrateVersion` gives the step number 56. `migrate` acts only when the table exists. It
 * selects `valid_till_timestamp` for rows whose campaign equals `ADS_FREE_CAMPAIGN` and passes the
 * cursor to `saveAdsFreeUntil`, which writes milliseconds under one preferences key. The table is
 * dropped once the cursor is closed, and the legacy database is never read or changed.
 */
package ru.calvovel.android.core.db.room.offer

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger

class AdsFreeOfferToPrefsAndDropOffersTableMigration(
    private val preferences: LTPreferences,
    logger: Logger,
) : BaseRoomMigration(
    invokesOnCreatingRoomDatabase = false,
    logger = logger,
) {

    override val migrateVersion = 56

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // When the table is absent, for example because this step already dropped it, nothing is
        // read or written.
        if (actualDatabase.isTableExists(OfferConstants.TABLE_NAME)) {
            logger.d("ads_free_migration", "searching for adsfree valid till timestamp")
            actualDatabase.query(
                "SELECT ${OfferConstants.COLUMN_VALID_TILL_TIMESTAMP}\n" +
                        "FROM ${OfferConstants.TABLE_NAME}\n" +
                        "WHERE ${OfferConstants.COLUMN_CAMPAIGN} = ${OfferConstants.ADS_FREE_CAMPAIGN}",
            ).use { cursor ->
                saveAdsFreeUntil(cursor)
            }
            // The drop comes after `use` has closed the cursor, so every matching row is read
            // before the table disappears.
            logger.d("ads_free_migration", "dropping offers table")
            actualDatabase.execSQL("DROP TABLE IF EXISTS `${OfferConstants.TABLE_NAME}`")
        }
    }

    private fun saveAdsFreeUntil(cursor: Cursor) {
        // Every matching row writes the same key, and the query has no ORDER BY, so with several
        // ads-free rows the last row the cursor returns wins.
        while (cursor.moveToNext()) {
            val expectedTimestamp = cursor.getColumnIndexOrThrow(OfferConstants.COLUMN_VALID_TILL_TIMESTAMP)
                .let { columnIndex ->
                    if (cursor.isNull(columnIndex)) {
                        null
                    } else {
                        cursor.getLong(columnIndex)
                    }
                }
            expectedTimestamp?.let { timestamp ->
                logger.d("ads_free_migration", "saving untilMillis=$timestamp to prefs")
                // The stored value is in seconds and the key holds milliseconds, e.g.
                // 1_700_000_000 becomes 1_700_000_000_000; Long times Int gives a Long, so this
                // does not overflow Int.
                preferences.putLong(
                    "ADS_FREE_UNTIL",
                    timestamp * MILLIS_IN_ONE_SECOND,
                )
            }
        }
    }

    override fun migrationErrorMessage(e: SQLiteException) =
        "$MIGRATION_ERROR_MESSAGE ${e.message}"

    companion object {
        private const val MILLIS_IN_ONE_SECOND: Int = 1000
        private const val MIGRATION_ERROR_MESSAGE: String =
            "Error while migrating adsFreeOffer to preferences and dropping table.\nMessage:"
    }
}
