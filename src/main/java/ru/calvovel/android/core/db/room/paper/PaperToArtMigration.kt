/*
 * Splits the art link out of art_paper_books into its own paper_to_art table by rebuilding the
 * table in place. One migrate call runs six SQL statements on actualDatabase in a fixed order.
 * Both new tables are created first, then the book columns and the (id, art_id) pairs are copied
 * out of the old table. Only after that is the old table dropped and the copy renamed. Both copies
 * read from art_paper_books, so they must run before the drop, or the links and book data would be
 * lost.
 */
package ru.calvovel.android.core.db.room.paper

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

/**
 * This migration changes the data structure of [ART_PAPER_BOOKS_TABLE_NAME].
 * Links of paper books to arts will be stored in table [PAPER_TO_ART_TABLE_NAME].
 *
 * How migration works:
 * - 1st step. Create temp table with no [ART_PAPER_BOOKS_PARAM_ART_ID] column and appropriate paper books data.
 * - 2nd step. Create [PAPER_TO_ART_TABLE_NAME] and fill it with paper books to the corresponding art books data.
 * - 3rd step. Drop old [ART_PAPER_BOOKS_TABLE_NAME] and rename temp table to new one.
 */
class PaperToArtMigration(
    logger: Logger
) : BaseRoomMigration(logger = logger) {
    override val migrateVersion: Int = 50

    /**
     * Resolves to art_paper_books_temp. A table exists under this name only between its creation
     * and the final rename.
     */
    val tempTableName = "${ART_PAPER_BOOKS_TABLE_NAME}_temp"

    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error during making PaperToArtMigration \nMessage: $e"
    }

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        actualDatabase.execSQL(
            """
            CREATE TABLE IF NOT EXISTS $tempTableName (
                $ART_PAPER_BOOKS_PARAM_ID INTEGER NOT NULL PRIMARY KEY,
                $ART_PAPER_BOOKS_PARAM_REFERRAL_LINK TEXT NOT NULL,
                $ART_PAPER_BOOKS_PARAM_TITLE TEXT,
                $ART_PAPER_BOOKS_PARAM_PERSONS_JSON TEXT,
                $ART_PAPER_BOOKS_PARAM_DESCRIPTION TEXT,
                $ART_PAPER_BOOKS_PARAM_PRICES_JSON TEXT,
                $ART_PAPER_BOOKS_PARAM_COVER_IMAGE_URL TEXT,
                $ART_PAPER_BOOKS_PARAM_IMAGE_URLS_JSON TEXT,
                $ART_PAPER_BOOKS_PARAM_PUBLISHER TEXT,
                $ART_PAPER_BOOKS_PARAM_PUBLISHING_YEAR INTEGER,
                $ART_PAPER_BOOKS_PARAM_MIN_AGE_LIMIT INTEGER NOT NULL,
                $ART_PAPER_BOOKS_PARAM_CHARACTERISTICS_JSON TEXT NOT NULL
            )
            """.trimIndent()
        )

        // The composite key lets one paper book link to several arts. Each row copied from the old
        // table has a distinct id, so the copy yields one pair per id. For example, book 7 with
        // art_id 3 becomes the single row (7, 3).
        actualDatabase.execSQL(
            """
            CREATE TABLE IF NOT EXISTS $PAPER_TO_ART_TABLE_NAME (
                $PAPER_TO_ART_PARAM_PAPER_ID INTEGER NOT NULL,
                $PAPER_TO_ART_PARAM_ART_ID INTEGER NOT NULL,
                PRIMARY KEY($PAPER_TO_ART_PARAM_PAPER_ID, $PAPER_TO_ART_PARAM_ART_ID)
            )
            """.trimIndent()
        )

        // Columns are listed explicitly on both sides, so art_id is the one column left behind.
        // The NOT NULL columns in the temp table are also NOT NULL in the source, so every source
        // row fits. An empty source copies zero rows, and the later steps still run.
        actualDatabase.execSQL(
            """
            INSERT INTO $tempTableName (
                $ART_PAPER_BOOKS_PARAM_ID, 
                $ART_PAPER_BOOKS_PARAM_REFERRAL_LINK, 
                $ART_PAPER_BOOKS_PARAM_TITLE, 
                $ART_PAPER_BOOKS_PARAM_PERSONS_JSON, 
                $ART_PAPER_BOOKS_PARAM_DESCRIPTION, 
                $ART_PAPER_BOOKS_PARAM_PRICES_JSON, 
                $ART_PAPER_BOOKS_PARAM_COVER_IMAGE_URL, 
                $ART_PAPER_BOOKS_PARAM_IMAGE_URLS_JSON, 
                $ART_PAPER_BOOKS_PARAM_PUBLISHER, 
                $ART_PAPER_BOOKS_PARAM_PUBLISHING_YEAR, 
                $ART_PAPER_BOOKS_PARAM_MIN_AGE_LIMIT, 
                $ART_PAPER_BOOKS_PARAM_CHARACTERISTICS_JSON
            )
            SELECT 
                $ART_PAPER_BOOKS_PARAM_ID, 
                $ART_PAPER_BOOKS_PARAM_REFERRAL_LINK, 
                $ART_PAPER_BOOKS_PARAM_TITLE, 
                $ART_PAPER_BOOKS_PARAM_PERSONS_JSON, 
                $ART_PAPER_BOOKS_PARAM_DESCRIPTION, 
                $ART_PAPER_BOOKS_PARAM_PRICES_JSON, 
                $ART_PAPER_BOOKS_PARAM_COVER_IMAGE_URL, 
                $ART_PAPER_BOOKS_PARAM_IMAGE_URLS_JSON, 
                $ART_PAPER_BOOKS_PARAM_PUBLISHER, 
                $ART_PAPER_BOOKS_PARAM_PUBLISHING_YEAR, 
                $ART_PAPER_BOOKS_PARAM_MIN_AGE_LIMIT, 
                $ART_PAPER_BOOKS_PARAM_CHARACTERISTICS_JSON 
            FROM $ART_PAPER_BOOKS_TABLE_NAME
            """.trimIndent()
        )

        actualDatabase.execSQL(
            """
            INSERT INTO $PAPER_TO_ART_TABLE_NAME ($PAPER_TO_ART_PARAM_PAPER_ID, $PAPER_TO_ART_PARAM_ART_ID)
            SELECT $ART_PAPER_BOOKS_PARAM_ID, $ART_PAPER_BOOKS_PARAM_ART_ID FROM $ART_PAPER_BOOKS_TABLE_NAME
            """.trimIndent()
        )

        // Plain DROP without IF EXISTS. The two copies above read from this table, so it has to
        // exist at this point.
        actualDatabase.execSQL("DROP TABLE $ART_PAPER_BOOKS_TABLE_NAME")

        // After the rename the temp name is free again, and art_paper_books has the new layout
        // without art_id.
        actualDatabase.execSQL("ALTER TABLE $tempTableName RENAME TO $ART_PAPER_BOOKS_TABLE_NAME")
    }

    companion object
}
