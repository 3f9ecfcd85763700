/*
 * Brings the bookmark table up to the current column set by adding is_epub and chapter_title when
 * they are missing. is_epub is backfilled in a second pass: art ids are gathered from the bookmark
 * table of actualDatabase, their book types are looked up in the Books table of legacyDatabase,
 * and matching rows get flag 1. Each column has its own existence check, so a repeated run adds
 * neither column twice.
 */
package ru.calvovel.android.core.db.room.bookmark.fb3

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class BookmarkToFoundationMigration(
    logger: Logger
) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 47
    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // The backfill runs only when the column is newly added; if is_epub already exists, the
        // current flag values are left as they are.
        if (!DatabaseHelper.isFieldExist(actualDatabase, TABLE_NAME, KEY_IS_EPUB)) {
            actualDatabase.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN is_epub INTEGER NOT NULL DEFAULT 0")

            // Collect all art_ids from the bookmark table
            val artIds = mutableSetOf<Long>()
            // The set keeps each art id once, so several bookmarks on the same book put a single
            // id into the IN list below.
            actualDatabase.query("SELECT art_id FROM $TABLE_NAME").use { cursor ->
                while (cursor.moveToNext()) {
                    artIds.add(cursor.getLong(cursor.getColumnIndexOrThrow("art_id")))
                }
            }

            // Update is_epub if type == 24
            legacyDatabase.rawQuery("SELECT _id, type FROM Books WHERE _id IN (${artIds.joinToString(",")})", null).use { c ->
                while (c.moveToNext()) {
                    val artId = c.getLong(c.getColumnIndexOrThrow("_id"))
                    val type = c.getInt(c.getColumnIndexOrThrow("type"))
                    // Books with any other type, and art ids that have no row in Books, keep the
                    // default 0 written by the ALTER TABLE.
                    if (type == BOOK_STORE_FB3) {
                        actualDatabase.execSQL(
                            "UPDATE $TABLE_NAME SET $KEY_IS_EPUB = 1 WHERE art_id = ?",
                            arrayOf(artId)
                        )
                    }
                }
            }
        }

        if (!DatabaseHelper.isFieldExist(actualDatabase, TABLE_NAME, KEY_CHAPTER_TITLE)) {
            actualDatabase.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN chapter_title TEXT DEFAULT NULL")
        }
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while migration for table $TABLE_NAME with create new column: is_epub ${e.message}"
    }

    companion object {
        private const val TABLE_NAME = "bookmark"
        private const val BOOK_STORE_FB3 = 24
        private const val KEY_IS_EPUB = "is_epub"
        private const val KEY_CHAPTER_TITLE = "chapter_title"
    }
}
