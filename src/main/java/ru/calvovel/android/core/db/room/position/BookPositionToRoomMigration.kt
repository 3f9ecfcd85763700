/*
 * Migration 35 creates the book_position table and fills it from the legacy SelectionNote rows
 * whose group is 0. Legacy rows are mapped to the new column names and grouped by art id. One row
 * is kept per art id: the one with the latest parseable last_update. Each kept row is inserted
 * with REPLACE in its own transaction.
 */
package ru.calvovel.android.core.db.room.position

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.core.utils.extensions.toFoundationOrCatalitDate
import ru.calvovel.android.logger.Logger
import java.util.Locale

internal class BookPositionToRoomMigration(logger: Logger) : BaseRoomMigration(0, logger) {
    override val migrateVersion: Int = 35

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // The schema already includes version and is_epub. IF NOT EXISTS leaves an existing table
        // untouched.
        actualDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS book_position (book_position_id TEXT NOT NULL, art_id INTEGER NOT NULL, pointer TEXT NOT NULL, last_update TEXT NOT NULL, percent TEXT NOT NULL, synced_with_server INTEGER NOT NULL, version INTEGER DEFAULT NULL, is_epub INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(book_position_id))"
        )
        // When the legacy table is absent, only the empty table is created.
        if (legacyDatabase.isTableExists("SelectionNote")) {
            // group is bracketed because GROUP is an SQL keyword.
            legacyDatabase.rawQuery(
                "SELECT _id, hub_id, pointer_start, last_update, percent, [group], on_server FROM SelectionNote WHERE [group] = 0",
                null
            ).use { cursor ->
                mapCursorToValues(cursor)
                    .groupBy { it.getAsLong("art_id") }
                    .mapValues { (_, values) ->
                        selectLatestValues(values)
                    }
                    .forEach { (_, values) ->
                        if (values?.size() ?: 0 > 0) {
                            // One transaction per art id means each row commits on its own.
                            // CONFLICT_REPLACE overwrites any row that has the same
                            // book_position_id.
                            actualDatabase.beginTransaction()
                            try {
                                actualDatabase.insert(
                                    table = "book_position",
                                    conflictAlgorithm = SQLiteDatabase.CONFLICT_REPLACE,
                                    values = values!!
                                )
                                actualDatabase.setTransactionSuccessful()
                            } finally {
                                actualDatabase.endTransaction()
                                // The values are cleared in every case, even when the insert
                                // throws.
                                values?.clear()
                            }
                        }
                    }
            }
        }
    }

    override fun migrationErrorMessage(e: SQLiteException) =
        "Error while creating table book_position.\nMessage: ${e.message}"

    /**
     * An empty list gives null, and a single row is returned as it is. Otherwise the row with the
     * greatest parsed last_update time wins, and a date that cannot be parsed counts as 0. So a
     * row with a valid date beats one whose date does not parse. On equal times, maxBy keeps the
     * first row.
     */
    private fun selectLatestValues(values: List<ContentValues>): ContentValues? {
        return when {
            values.isEmpty() -> {
                null
            }
            values.size == 1 -> {
                values.first()
            }
            else -> {
                values.maxBy {
                    it.getAsString("last_update").toFoundationOrCatalitDate(Locale.getDefault())?.time
                        ?: 0
                }
            }
        }
    }

    /**
     * The legacy columns are renamed: _id to book_position_id, hub_id to art_id, pointer_start to
     * pointer and on_server to synced_with_server. Null text becomes an empty string because the
     * target columns are NOT NULL. version starts as null and is_epub as false; the later
     * migration sets is_epub.
     */
    private fun mapCursorToValues(cursor: Cursor) = buildList {
        while (cursor.moveToNext()) {
            ContentValues().apply {
                put(
                    "book_position_id",
                    cursor.getString(cursor.getColumnIndexOrThrow("_id")).orEmpty()
                )
                put(
                    "art_id",
                    cursor.getLong(cursor.getColumnIndexOrThrow("hub_id"))
                )
                put(
                    "pointer",
                    cursor.getString(cursor.getColumnIndexOrThrow("pointer_start")).orEmpty()
                )
                put(
                    "last_update",
                    cursor.getString(cursor.getColumnIndexOrThrow("last_update")).orEmpty()
                )
                put(
                    "percent",
                    cursor.getString(cursor.getColumnIndexOrThrow("percent")).orEmpty()
                )
                put(
                    "synced_with_server",
                    cursor.getInt(cursor.getColumnIndexOrThrow("on_server"))
                )
                putNull("version")
                put("is_epub", false)
            }.also {
                add(it)
            }
        }
    }

    override val invokesOnCreatingRoomDatabase: Boolean = true

    companion object
}
