/*
 * Creates the chapter_metadata table at migration version 9. Its columns, NOT NULL rules and
 * chapterId primary key match ChapterMetadataEntity. IF NOT EXISTS makes a repeat run do nothing.
 */
package ru.calvovel.android.core.db.room.book.metadata

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class ChapterMetadataMigration(logger: Logger) : BaseRoomMigration(0, logger) {
    override val migrateVersion: Int = 9

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        actualDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS `chapter_metadata` " +
            "(`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
            "PRIMARY KEY(`chapterId`))"
        )
    }

    /**
     * Used when the CREATE TABLE fails; it carries the SQLite error text.
     */
    override fun migrationErrorMessage(e: SQLiteException) = "Error while creating chapter metadata table.\nMessage: ${e.message}"
}
