/*
 * Removes the draft flag table in the migration step keyed to version 38. migrate works only on
 * actualDatabase, and migrationErrorMessage turns a SQLiteException into text that names the table
 * being dropped.
 */
package ru.calvovel.android.core.db.room.freedraft

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

internal class IsDraftFullFreeFlagDeletedRoomMigration(logger: Logger) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 38

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // The existence check and IF EXISTS each make a repeated run a no-op when the table is
        // already gone.
        if (actualDatabase.isTableExists(IS_DRAFT_FULL_FREE_FLAG_TABLE_NAME)) {
            actualDatabase.execSQL("DROP TABLE IF EXISTS `$IS_DRAFT_FULL_FREE_FLAG_TABLE_NAME`")
        }
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while delete old table $IS_DRAFT_FULL_FREE_FLAG_TABLE_NAME.\nMessage: ${e.message}"
    }

    companion object
}
