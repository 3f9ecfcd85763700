/*
 * Brings book_quote up to the columns the DAO reads: adds column_is_epub, sets it to 1 for quotes
 * whose art the legacy Books table marks as EPUB, then adds a nullable column_title. Each ALTER
 * runs only when its column is missing.
 */
package ru.calvovel.android.core.db.room.book.quote

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class BookQuoteToFoundationMigration(
    logger: Logger,
) : BaseRoomMigration(0, logger) {
    override val migrateVersion: Int = 47

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        //add column_is_epub
        if (!DatabaseHelper.isFieldExist(actualDatabase, "book_quote", "column_is_epub")) {
            // A NOT NULL column added to a table that may hold rows needs a DEFAULT, so existing
            // quotes start at 0 and only EPUB arts are raised to 1 below.
            actualDatabase.execSQL(
                "ALTER TABLE book_quote " +
                    "ADD COLUMN column_is_epub INTEGER NOT NULL DEFAULT 0"
            )
        }

        if (DatabaseHelper.isFieldExist(actualDatabase, "book_quote", "column_is_epub")) {
            // A set, so an art with many quotes appears once in the IN list; e.g. quotes for arts
            // 5, 5 and 9 give 5,9.
            val artIdsResult = mutableSetOf<Long>()
            actualDatabase.query("SELECT art_id FROM book_quote").use { cursor ->
                while (cursor.moveToNext()) {
                    artIdsResult.add(
                        cursor.getLong(
                            cursor.getColumnIndexOrThrow("art_id")
                        )
                    )
                }
            }

            // The ids come from a Long set, so the joined text holds only digits, minus signs and
            // commas; with no quotes the list is empty and no Books rows match.
            legacyDatabase.rawQuery(
                "SELECT _id, type FROM Books WHERE _id IN (${artIdsResult.joinToString(",")})",
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val artId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                    val artType = cursor.getInt(cursor.getColumnIndexOrThrow("type"))

                    if (artType == 24) { // 24 = EPUB
                        // artId is bound, and every quote of that art is set at once.
                        actualDatabase.execSQL(
                            "UPDATE book_quote SET column_is_epub = 1 WHERE art_id = ?",
                            arrayOf(artId)
                        )
                    }
                }
            }
        }

        //add column_title
        if (!DatabaseHelper.isFieldExist(actualDatabase, "book_quote", "column_title")) {
            // Nullable with a NULL default, so existing rows get no title, matching the DAO's
            // isNull check when reading column_title.
            actualDatabase.execSQL(
                "ALTER TABLE book_quote ADD COLUMN column_title TEXT DEFAULT NULL"
            )
        }
    }

    /**
     * Names both columns because one message covers the whole migrate run, followed by the
     * exception text.
     */
    override fun migrationErrorMessage(e: SQLiteException) =
        "Error while migration for table book_quote with create new column: " +
            "column_is_epub - column_title ${e.message}"
}
