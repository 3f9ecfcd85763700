/*
 * Creates the downloaded_webtoon_image table in the migration step with version 29. Every column
 * is NOT NULL, and the column names must match those that DownloadedWebtoonImageDao_Impl binds and
 * reads.
 */
package ru.calvovel.android.core.db.room.webtoon

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class DownloadedWebtoonImageMigration(logger: Logger) : BaseRoomMigration(0, logger) {
    override val migrateVersion: Int = 29

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps a repeated run from failing. index must stay backtick-quoted because
        // it is an SQL keyword.
        val createTableQuery = "CREATE TABLE IF NOT EXISTS downloaded_webtoon_image (`id` TEXT NOT NULL PRIMARY KEY, `webtoon_chapter_id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `path` TEXT NOT NULL)"
        actualDatabase.execSQL(createTableQuery)
    }

    override val invokesOnCreatingRoomDatabase: Boolean = false

    /**
     * The constant is followed by a space and the exception's string form, so the message ends
     * with the SQLite error text.
     */
    override fun migrationErrorMessage(e: SQLiteException) = "$MIGRATION_ERROR_MESSAGE $e"

    companion object {
        const val MIGRATION_ERROR_MESSAGE = "Error while creating downloaded_webtoon_image image table.\nMessage:"
    }
}
