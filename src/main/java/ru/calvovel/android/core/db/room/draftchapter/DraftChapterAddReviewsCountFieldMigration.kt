/*
 * Adds the reviews_count column to the draft chapter table as the version 66 step, changing only
 * the Room-side database.
 */
package ru.calvovel.android.core.db.room.draftchapter

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class DraftChapterAddReviewsCountFieldMigration(
    logger: Logger
) : BaseRoomMigration(
    startRoomMigrationVersion = 0,
    logger = logger
) {
    override val migrateVersion: Int = 66

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // There is no existence check here, so a table that already has reviews_count makes SQLite
        // reject the statement. DEFAULT 0 is what lets the NOT NULL column be added to a table
        // that already has rows.
        actualDatabase.execSQL(
            "ALTER TABLE draft_chapter_entity_table_name ADD COLUMN reviews_count INTEGER NOT NULL DEFAULT 0"
        )
    }

    override fun migrationErrorMessage(e: SQLiteException) = "$MIGRATION_ERROR_MESSAGE ${e.message}"

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    private companion object {
        const val MIGRATION_ERROR_MESSAGE = "Error while adding field reviews_count.\nMessage:"
    }
}
