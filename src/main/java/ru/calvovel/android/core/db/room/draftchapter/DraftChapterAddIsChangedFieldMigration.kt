/*
 * Adds the draft_chapter_is_changed column to the draft chapter table as the version 70 step,
 * changing only the Room-side database. The column is added only when DatabaseHelper.isFieldExist
 * reports it absent, so running the step on a table that already has it does nothing.
 */
package ru.calvovel.android.core.db.room.draftchapter

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class DraftChapterAddIsChangedFieldMigration(
    logger: Logger
) : BaseRoomMigration(
    startRoomMigrationVersion = 0,
    logger = logger
) {

    override val migrateVersion: Int = 70

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        if (!DatabaseHelper.isFieldExist(actualDatabase, "draft_chapter_entity_table_name", "draft_chapter_is_changed")) {
            // SQLite accepts an added NOT NULL column only with a non-null default, so every
            // existing row reads 0 here, which the by-book query maps to false.
            actualDatabase.execSQL("ALTER TABLE draft_chapter_entity_table_name ADD COLUMN draft_chapter_is_changed INTEGER NOT NULL DEFAULT 0")
        }
    }

    override fun migrationErrorMessage(e: SQLiteException) = "$MIGRATION_ERROR_MESSAGE ${e.message}"

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    private companion object {
        const val MIGRATION_ERROR_MESSAGE = "Error while adding field draft_chapter_is_changed.\nMessage:"
    }
}
