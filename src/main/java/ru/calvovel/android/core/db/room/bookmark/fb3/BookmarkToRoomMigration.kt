/*
 * Creates the Room bookmark table and copies into it the rows of the legacy SelectionNote table
 * whose group column equals 1. Legacy columns map onto the new ones: _id to bookmark_id, hub_id to
 * art_id, pointer_start to pointer, on_server to synced_with_server and deleted to
 * is_marked_as_need_to_delete. is_epub is written as false and chapter_title as null because the
 * legacy query reads no source for them. One ContentValues object is refilled for every cursor row
 * and cleared after each insert.
 */
package ru.calvovel.android.core.db.room.bookmark.fb3

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class BookmarkToRoomMigration(
    logger: Logger
) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 35
    override val invokesOnCreatingRoomDatabase: Boolean = true

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {

        val createNewSchemeStatement = "CREATE TABLE IF NOT EXISTS bookmark (" +
                "bookmark_id TEXT NOT NULL, " +
                "art_id INTEGER NOT NULL, " +
                "pointer TEXT NOT NULL, " +
                "last_update TEXT NOT NULL, " +
                "percent TEXT NOT NULL, " +
                "synced_with_server INTEGER NOT NULL, " +
                "note TEXT NOT NULL, " +
                "is_marked_as_need_to_delete INTEGER NOT NULL, " +
                "is_epub INTEGER NOT NULL, " +
                "chapter_title TEXT, " +
                "PRIMARY KEY(bookmark_id)" +
                ")"

        // IF NOT EXISTS leaves an already created table and its rows untouched, and the table is
        // created even when there is nothing to copy.
        actualDatabase.execSQL(createNewSchemeStatement)

        // Without the legacy table the migration ends here, leaving an empty bookmark table.
        if (!legacyDatabase.isTableExists(OLD_TABLE_NAME)) {
            return
        }

        // group is wrapped in brackets because GROUP is an SQL keyword; rows with any other group
        // value are not copied.
        val cursor: Cursor = legacyDatabase.rawQuery(
            "SELECT ${KEY_ID}, $KEY_HUB_ID, $KEY_POINTER_START, $KEY_LAST_UPDATE, $KEY_PERCENT, [$KEY_GROUP], $KEY_ON_SERVER, $KEY_NOTE, $KEY_DELETED FROM $OLD_TABLE_NAME WHERE [$KEY_GROUP] = 1",
            null
        )

        val values = ContentValues()
        cursor.use { c ->
            while (c.moveToNext()) {
                // Null text values become empty strings because the matching columns of the new
                // table are NOT NULL.
                val id: String =
                    c.getString(c.getColumnIndexOrThrow(KEY_ID)) ?: ""
                values.put("bookmark_id", id)
                values.put(
                    "art_id",
                    c.getLong(c.getColumnIndexOrThrow(KEY_HUB_ID))
                )
                values.put(
                    "pointer",
                    c.getString(c.getColumnIndexOrThrow(KEY_POINTER_START)) ?: ""
                )
                values.put(
                    "last_update",
                    c.getString(c.getColumnIndexOrThrow(KEY_LAST_UPDATE)) ?: ""
                )
                values.put(
                    "percent",
                    c.getString(c.getColumnIndexOrThrow(KEY_PERCENT)) ?: ""
                )

                values.put(
                    "synced_with_server",
                    c.getInt(c.getColumnIndexOrThrow(KEY_ON_SERVER))
                )
                values.put(
                    "note",
                    c.getString(c.getColumnIndexOrThrow(KEY_NOTE)) ?: ""
                )
                values.put(
                    "is_marked_as_need_to_delete",
                    c.getInt(c.getColumnIndexOrThrow(KEY_DELETED))
                )
                values.put("is_epub", false)
                values.putNull("chapter_title")

                if (values.size() > 0) {
                    actualDatabase.beginTransaction()
                    try {
                        // Each row is inserted in its own transaction. With CONFLICT_REPLACE, a
                        // second legacy row with the same id replaces the first, so the last row
                        // read wins; two null ids both become an empty string and collide the same
                        // way.
                        actualDatabase.insert(
                            "bookmark",
                            SQLiteDatabase.CONFLICT_REPLACE,
                            values
                        )
                        actualDatabase.setTransactionSuccessful()
                    } finally {
                        actualDatabase.endTransaction()
                        // Clearing in finally empties the shared values before the next row, even
                        // when the insert throws.
                        values.clear()
                    }
                }
            }
        }
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while creating table bookmark.\nMessage: ${e.message}"
    }

    companion object {
        // old scheme
        private const val OLD_TABLE_NAME = "SelectionNote"
        private const val KEY_ID = "_id"
        private const val KEY_HUB_ID = "hub_id"
        private const val KEY_POINTER_START = "pointer_start"
        private const val KEY_LAST_UPDATE = "last_update"
        private const val KEY_PERCENT = "percent"
        private const val KEY_GROUP = "group"
        private const val KEY_ON_SERVER = "on_server"
        private const val KEY_NOTE = "note"
        private const val KEY_DELETED = "deleted"
    }
}
