/*
 * Adds a nullable version column, defaulting to NULL, to the existing audio_auto_bookmarks table;
 * it reads nothing from the legacy database.
 */
package ru.calvovel.android.core.db.room.bookmark.audio.migration

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

/**
 * Adds the version column to the audio_auto_bookmarks table
 */
class AudioAutoBookmarkFoundationMigration(logger: Logger) : BaseRoomMigration(logger = logger) {

    companion object {}

    override val migrateVersion: Int
        get() = 39
    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // ALTER TABLE fails if audio_auto_bookmarks is missing or already has a version column, so
        // this must run after the table exists and only once.
        actualDatabase.execSQL(
            "ALTER TABLE audio_auto_bookmarks ADD COLUMN version INTEGER DEFAULT NULL",
        )
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while migration for table audio_auto_bookmarks with create new column: version $e"
    }
}
