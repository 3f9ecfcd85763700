/*
 * Creates the draft chapter table at step 48, the earliest draft chapter step here, which steps
 * 53, 66 and 70 later reshape. IF NOT EXISTS leaves an existing table untouched, so rerunning the
 * step has no effect. The logger calls mark the start and end of the create.
 */
package ru.calvovel.android.core.db.room.draftchapter

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class DraftChaptersMigration(
    logger: Logger
) : BaseRoomMigration(
    startRoomMigrationVersion = 0,
    logger = logger
) {
    override val migrateVersion: Int = 48

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase,
    ) {
        logger.d("started creating new room table draft_chapter_entity_table_name")
        // This first layout still has the nullable chapter_id column, which step 53 drops. It
        // lacks reviews_count and draft_chapter_is_changed, which steps 66 and 70 add.
        actualDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS draft_chapter_entity_table_name (`draft_chapter_parent_book_id` INTEGER NOT NULL, `id` INTEGER NOT NULL PRIMARY KEY, `title` TEXT NOT NULL, `index` INTEGER NOT NULL, `chapter_id` INTEGER, `is_free` INTEGER NOT NULL, `published_at` TEXT NOT NULL, `last_updated_at` TEXT NOT NULL, `xpointer_start` TEXT, `xpointer_end` TEXT, `draft_chapter_is_soon_in_sales` INTEGER NOT NULL) "
        )
        logger.d("finished  creating new room table draft_chapter_entity_table_name")
    }

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrationErrorMessage(e: SQLiteException) = "$MIGRATION_ERROR_MESSAGE ${e.message}"

    private companion object {
        const val MIGRATION_ERROR_MESSAGE =
            "Error while creating draft_chapter_entity_table_name database.\nMessage:"
    }
}
