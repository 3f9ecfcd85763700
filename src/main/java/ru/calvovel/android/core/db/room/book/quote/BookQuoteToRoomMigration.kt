/*
 * Creates the Room book_quote table, copies quote rows from a legacy SelectionNote table into it,
 * then drops the legacy tables. migrate first creates the table and returns early when the legacy
 * table is missing. Otherwise it reads the matching legacy rows with a cursor and inserts each one
 * into book_quote in its own transaction.
 */
package ru.calvovel.android.core.db.room.book.quote

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

public class BookQuoteToRoomMigration(
    logger: Logger
) : BaseRoomMigration(0, logger) {
    override val migrateVersion: Int = 35
    override val invokesOnCreatingRoomDatabase: Boolean = true

    /**
     * The SQLite error message is appended after a fixed line naming the table.
     */
    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while creating table book_quote.\nMessage: ${e.message}"
    }

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this run without failing against a database where book_quote already
        // exists.
        actualDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS book_quote (book_quote_id TEXT NOT NULL, art_id INTEGER NOT NULL, text TEXT NOT NULL, note TEXT NOT NULL, pointer_start TEXT NOT NULL, pointer_end TEXT NOT NULL, is_marked_as_need_to_delete INTEGER NOT NULL, last_update TEXT NOT NULL, synced_with_server INTEGER NOT NULL, percent TEXT NOT NULL, color_class TEXT NOT NULL, column_is_epub INTEGER NOT NULL DEFAULT 0, column_title TEXT DEFAULT NULL, PRIMARY KEY(book_quote_id))"
        )

        // Without SelectionNote there is nothing to copy, and the DROP statements at the end are
        // skipped too.
        if (!legacyDatabase.isTableExists("SelectionNote")) return

        // group is bracketed because it is an SQL keyword, and the list is joined with commas into
        // the SELECT.
        val columns = arrayOf(
            "_id",
            "hub_id",
            "pointer_start",
            "pointer_end",
            "last_update",
            "percent",
            "[group]",
            "on_server",
            "note",
            "text",
            "class",
            "deleted"
        )
        legacyDatabase.rawQuery(
            "SELECT ${columns.joinToString()} FROM SelectionNote WHERE [group] = 3",
            null
        ).use { cursor ->
            val contentValues = ContentValues()
            while (cursor.moveToNext()) {
                // Null text is replaced by an empty string because the matching book_quote columns
                // are NOT NULL.
                contentValues.put("book_quote_id", cursor.getString(cursor.getColumnIndexOrThrow("_id")) ?: "")
                contentValues.put("art_id", cursor.getLong(cursor.getColumnIndexOrThrow("hub_id")))
                contentValues.put("text", cursor.getString(cursor.getColumnIndexOrThrow("text")) ?: "")
                contentValues.put("note", cursor.getString(cursor.getColumnIndexOrThrow("note")) ?: "")
                contentValues.put("pointer_start", cursor.getString(cursor.getColumnIndexOrThrow("pointer_start")) ?: "")
                contentValues.put("pointer_end", cursor.getString(cursor.getColumnIndexOrThrow("pointer_end")) ?: "")
                contentValues.put("last_update", cursor.getString(cursor.getColumnIndexOrThrow("last_update")) ?: "")
                contentValues.put("synced_with_server", cursor.getInt(cursor.getColumnIndexOrThrow("on_server")))
                contentValues.put("is_marked_as_need_to_delete", cursor.getInt(cursor.getColumnIndexOrThrow("deleted")))
                contentValues.put("percent", cursor.getString(cursor.getColumnIndexOrThrow("percent")) ?: "")
                contentValues.put("color_class", cursor.getString(cursor.getColumnIndexOrThrow("class")) ?: "")
                // Legacy rows carry no epub flag or title, so every copied quote gets false and
                // null.
                contentValues.put("column_is_epub", false)
                contentValues.put("column_title", null as String?)

                if (contentValues.size() > 0) {
                    actualDatabase.beginTransaction()
                    try {
                        // CONFLICT_REPLACE means that two legacy rows with the same _id leave only
                        // the later one in book_quote.
                        actualDatabase.insert("book_quote", SQLiteDatabase.CONFLICT_REPLACE, contentValues)
                        actualDatabase.setTransactionSuccessful()
                    } finally {
                        actualDatabase.endTransaction()
                        contentValues.clear()
                    }
                }
            }
        }

        // PdfSelectionNote is dropped without any of its rows being copied.
        legacyDatabase.execSQL("DROP TABLE IF EXISTS `SelectionNote`")
        legacyDatabase.execSQL("DROP TABLE IF EXISTS `PdfSelectionNote`")
    }

    companion object
}
