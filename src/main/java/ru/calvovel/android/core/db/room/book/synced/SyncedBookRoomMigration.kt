/*
 * Creates the synced books table as a database migration step: three non-null integer columns,
 * with _id as the primary key.
 */
package ru.calvovel.android.core.db.room.book.synced

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

internal class SyncedBookRoomMigration(
    logger: Logger,
) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 4

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase,
    ) {
        // IF NOT EXISTS makes this statement do nothing when the table already exists, so running
        // the step again does not fail.
        val bundledSqlQueries = "CREATE TABLE IF NOT EXISTS synced_books (`_id` INTEGER NOT NULL, `synced_audio_book_id` INTEGER NOT NULL, `synced_text_book_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))"
        actualDatabase.execSQL(bundledSqlQueries)
    }

    /**
     * The message includes the text of the SQLite exception.
     */
    override fun migrationErrorMessage(e: SQLiteException) = "Error while creating syncing books database.\nMessage: ${e.message}"

    override val invokesOnCreatingRoomDatabase: Boolean = false
}
