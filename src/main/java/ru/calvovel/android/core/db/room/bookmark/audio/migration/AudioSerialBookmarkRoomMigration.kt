/*
 * Creates the audio_serial_bookmarks table in the Room database through the BaseRoomMigration
 * hooks. The legacy SQLite database is passed in but left untouched.
 */
package ru.calvovel.android.core.db.room.bookmark.audio.migration

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

internal class AudioSerialBookmarkRoomMigration(logger: Logger) : BaseRoomMigration(0, logger) {

    companion object {
        private const val MIGRATION_ERROR_MESSAGE = "Error while creating audio_serial_bookmarks database.\nMessage:"
    }

    override val migrateVersion: Int = 71
    override val invokesOnCreatingRoomDatabase: Boolean = false
    /**
     * Joins the constant and the exception message with a space. A null message is printed as
     * "null".
     */
    override fun migrationErrorMessage(e: SQLiteException): String = "$MIGRATION_ERROR_MESSAGE ${e.message}"

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets a repeated run pass without error. The TEXT id is the primary key, so
        // two rows cannot share an id.
        actualDatabase.execSQL(
            """CREATE TABLE IF NOT EXISTS audio_serial_bookmarks
(id TEXT NOT NULL,
last_updated_at INTEGER NOT NULL,
art_id INTEGER NOT NULL,
chapter_id INTEGER NOT NULL,
percent REAL NOT NULL,
position_in_seconds INTEGER NOT NULL,
title TEXT NOT NULL,
sync_with_server INTEGER NOT NULL,
mark_to_delete INTEGER NOT NULL,
PRIMARY KEY(`id`))"""
        )
    }
}
