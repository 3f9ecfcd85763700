/*
 * Creates the art_paper_books table in the Room database with a single CREATE TABLE run on
 * actualDatabase. Each row holds its art link in a NOT NULL art_id column. Column names come from
 * the constants in PaperConst. Later migrations in this package reshape and then drop this table,
 * so their SQL depends on the schema written here.
 */
package ru.calvovel.android.core.db.room.paper

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

/**
 * Creates initial table for art paper books.
 */
class ArtPaperMigration(
    logger: Logger
) : BaseRoomMigration(logger = logger) {
    /**
     * Version 43 is the lowest in this package. PaperToArtMigration at 50 reads this table's
     * art_id column and then rebuilds the table without it.
     */
    override val migrateVersion: Int = 43

    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error on creating art_paper_books \nMessage: $e"
    }

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase,
    ) {
        actualDatabase.execSQL(
            """
            CREATE TABLE IF NOT EXISTS $ART_PAPER_BOOKS_TABLE_NAME (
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
                $ART_PAPER_BOOKS_PARAM_CHARACTERISTICS_JSON TEXT NOT NULL,
                $ART_PAPER_BOOKS_PARAM_ART_ID INTEGER NOT NULL
            )
            """.trimIndent()
        )
    }

    companion object
}
