/*
 * Drops the chapter_id column from the draft chapter table at step 53 by rebuilding the table. A
 * copy with a _new suffix is created with every remaining column, the rows are copied across, the
 * original is dropped, and the copy takes over its name. The column list is the step-48 layout
 * minus chapter_id. reviews_count and draft_chapter_is_changed do not appear because steps 66 and
 * 70 add them later.
 */
package ru.calvovel.android.core.db.room.draftchapter

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class DraftChapterRemoveFieldMigration(
    logger: Logger
) : BaseRoomMigration(
    startRoomMigrationVersion = 0,
    logger = logger
) {
    override val migrateVersion: Int = 53
    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        val sourceTableName = "draft_chapter_entity_table_name"
        val newTableName = "${sourceTableName}_new"

        // Types, nullability and the id primary key repeat the step-48 definition, so the copied
        // rows meet the same constraints they already met.
        val createNewTableSql = """
            CREATE TABLE `$newTableName` (
                `id` INTEGER NOT NULL,
                `draft_chapter_parent_book_id` INTEGER NOT NULL,
                `title` TEXT NOT NULL,
                `index` INTEGER NOT NULL,
                `is_free` INTEGER NOT NULL,
                `published_at` TEXT NOT NULL,
                `last_updated_at` TEXT NOT NULL,
                `xpointer_start` TEXT,
                `xpointer_end` TEXT,
                `draft_chapter_is_soon_in_sales` INTEGER NOT NULL,
                PRIMARY KEY(`id`)
            )
        """.trimIndent()

        // Columns are named on both sides so each value lands in its matching column. chapter_id
        // is absent from the SELECT, and that is what discards its data.
        val copyDataSql = """
            INSERT INTO `$newTableName` (
                `id`,
                `draft_chapter_parent_book_id`,
                `title`,
                `index`,
                `is_free`,
                `published_at`,
                `last_updated_at`,
                `xpointer_start`,
                `xpointer_end`,
                `draft_chapter_is_soon_in_sales`
            )
            SELECT
                `id`,
                `draft_chapter_parent_book_id`,
                `title`,
                `index`,
                `is_free`,
                `published_at`,
                `last_updated_at`,
                `xpointer_start`,
                `xpointer_end`,
                `draft_chapter_is_soon_in_sales`
            FROM `$sourceTableName`
        """.trimIndent()

        val dropOldTableSql = "DROP TABLE `$sourceTableName`"
        val renameNewTableSql = "ALTER TABLE `$newTableName` RENAME TO `$sourceTableName`"

        // The order is required. The copy must exist before rows are inserted, and the original
        // may only be dropped once its rows are copied. Renaming last restores the table name that
        // the DAO and queries use.
        actualDatabase.execSQL(createNewTableSql)
        actualDatabase.execSQL(copyDataSql)
        actualDatabase.execSQL(dropOldTableSql)
        actualDatabase.execSQL(renameNewTableSql)
    }

    override fun migrationErrorMessage(e: SQLiteException) = "$MIGRATION_ERROR_MESSAGE ${e.message}"

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    private companion object {
        /**
         * DRAFT_CHAPTER_EXTRA_ID is "chapter_id", so the message names the column this step drops.
         */
        const val MIGRATION_ERROR_MESSAGE =
            "Error while removing field $DRAFT_CHAPTER_EXTRA_ID from  draft_chapter_entity_table_name table.\nMessage:"
    }
}
