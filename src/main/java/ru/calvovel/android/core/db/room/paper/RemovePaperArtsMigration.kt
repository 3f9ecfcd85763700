/*
 * Removes paper-book data in three statements. Rows of book_to_alternative_book whose book_type
 * equals PAPER_BOOK_TYPE are deleted, then paper_to_art and art_paper_books are dropped.
 */
package ru.calvovel.android.core.db.room.paper

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

/**
 * This migration removes all data regarding paper_art entities.
 */
class RemovePaperArtsMigration(
    logger: Logger,
) : BaseRoomMigration(logger = logger) {
    override val migrateVersion: Int = 72

    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "$MIGRATION_ERROR_MESSAGE $e"
    }

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // PAPER_BOOK_TYPE is interpolated as a bare integer literal, so book_type is compared with
        // a number.
        actualDatabase.execSQL(
            """
            DELETE FROM book_to_alternative_book
            WHERE book_type = $PAPER_BOOK_TYPE
            """.trimIndent()
        )

        // IF EXISTS lets both drops succeed on a database where either table is already absent.
        actualDatabase.execSQL("DROP TABLE IF EXISTS $PAPER_TO_ART_TABLE_NAME")

        actualDatabase.execSQL("DROP TABLE IF EXISTS $ART_PAPER_BOOKS_TABLE_NAME")
    }

    private companion object {
        const val PAPER_BOOK_TYPE = 27
        /**
         * migrationErrorMessage appends a space and the exception text after the trailing colon.
         */
        const val MIGRATION_ERROR_MESSAGE = "Error while removing tables.\nMessage:"
    }
}
