/*
 * Removes the old "bookmark" table from the legacy SQLite database. Nothing is written to the Room
 * database.
 */
package ru.calvovel.android.core.db.room.bookmark.audio.migration

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

internal class DeleteBookmarkRoomMigration(logger: Logger) : BaseRoomMigration(0, logger) {
    override val migrateVersion: Int = 37

    override val invokesOnCreatingRoomDatabase: Boolean = true

    /**
     * The table name comes from the companion constant, so the message always names "bookmark".
     */
    override fun migrationErrorMessage(e: SQLiteException): String = "Error while delete old table $TABLE_NAME.\nMessage: ${e.message}"

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // The drop runs only when isTableExists reports the table. IF EXISTS also keeps the
        // statement harmless if the table is gone by then.
        if (legacyDatabase.isTableExists(TABLE_NAME)) {
            legacyDatabase.execSQL("DROP TABLE IF EXISTS `$TABLE_NAME`")
        }
    }

    companion object {
        private const val TABLE_NAME = "bookmark"
    }
}
