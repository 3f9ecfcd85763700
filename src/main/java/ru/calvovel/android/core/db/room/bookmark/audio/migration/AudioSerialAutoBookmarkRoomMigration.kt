/*
 * Creates the audio_serial_auto_bookmarks table, keyed by art_id so each art holds at most one
 * row, with nullable version and chapter_number columns; it copies no data and does not touch the
 * legacy database.
 */
package ru.calvovel.android.core.db.room.bookmark.audio.migration

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

/**
 * Creates the audio_serial_auto_bookmarks table in the Room database
 */
class AudioSerialAutoBookmarkRoomMigration (
    logger: Logger
) : BaseRoomMigration(logger = logger) {

    companion object {

        /**
         * Still used by migrationErrorMessage, which appends the exception's string form after
         * this prefix.
         */
        @Deprecated("Deprecated constant")
        internal const val MIGRATION_ERROR_MESSAGE =
            "Error while creating audio_serial_auto_bookmarks database.\nMessage:"
    }

    override val migrateVersion: Int
        get() = 75

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase,
    ) {
        // IF NOT EXISTS lets this run without error when the table is already present; an existing
        // table keeps its old schema, because its columns are not compared.
        actualDatabase.execSQL(
            """
            CREATE TABLE IF NOT EXISTS audio_serial_auto_bookmarks
            (art_id INTEGER NOT NULL,
            id TEXT NOT NULL,
            last_updated_at INTEGER NOT NULL,
            chapter_id INTEGER NOT NULL,
            percent REAL NOT NULL,
            position_in_seconds INTEGER NOT NULL,
            sync_with_server INTEGER NOT NULL,
            mark_to_delete INTEGER NOT NULL,
            version INTEGER,
            chapter_number INTEGER,
            PRIMARY KEY(`art_id`))
            """.trimIndent()
        )
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "$MIGRATION_ERROR_MESSAGE $e"
    }
}
