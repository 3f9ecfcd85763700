/*
 * Creates the per-book draft flag table in the migration step keyed to version 24. Each row holds
 * book_id as the integer primary key and the flag as a NOT NULL integer.
 */
package ru.calvovel.android.core.db.room.freedraft

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

internal class IsDraftFullFreeFlagMigration(logger: Logger) : BaseRoomMigration(0, logger) {
    private companion object {
        const val MIGRATION_ERROR_MESSAGE = "Error while creating $IS_DRAFT_FULL_FREE_FLAG_TABLE_NAME database.\nMessage:"
    }

    override val migrateVersion: Int = 24

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // Because book_id is the primary key, a book has at most one flag row, and a row inserted
        // without the flag gets 0. IF NOT EXISTS lets this statement run against a database that
        // already has the table.
        val query = "CREATE TABLE IF NOT EXISTS $IS_DRAFT_FULL_FREE_FLAG_TABLE_NAME(`$BOOK_ID` INTEGER NOT NULL PRIMARY KEY,  `$IS_DRAFT_FULL_FREE_FLAG` INTEGER NOT NULL DEFAULT 0)"
        actualDatabase.execSQL(query)
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        // The message is the table name followed by the exception text.
        return "$IS_DRAFT_FULL_FREE_FLAG_TABLE_NAME ${e.message}"
    }
}
