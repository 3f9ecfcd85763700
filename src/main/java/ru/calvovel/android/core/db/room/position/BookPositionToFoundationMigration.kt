/*
 * Migration 47 brings book_position up to the shape the current entity expects and fills is_epub
 * from the legacy database. It adds the version and is_epub columns only when they are missing. It
 * then collects every art_id in book_position and looks those ids up in the legacy Books table.
 * Rows whose legacy type marks an epub get is_epub = 1.
 */
package ru.calvovel.android.core.db.room.position

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

internal class BookPositionToFoundationMigration(logger: Logger) : BaseRoomMigration(0, logger) {
    override val migrateVersion: Int = 47

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // The column checks let this step run on tables that already have the columns, for example
        // ones built by the version-35 migration. SQLite rejects ADD COLUMN for a column that
        // already exists.
        if (!DatabaseHelper.isFieldExist(actualDatabase, "book_position", "version")) {
            actualDatabase.execSQL("ALTER TABLE book_position ADD COLUMN version INTEGER DEFAULT NULL")
        }
        if (!DatabaseHelper.isFieldExist(actualDatabase, "book_position", "is_epub")) {
            actualDatabase.execSQL("ALTER TABLE book_position ADD COLUMN is_epub INTEGER NOT NULL DEFAULT 0")
        }
        // is_epub is only backfilled when the column exists once the steps above have run.
        if (DatabaseHelper.isFieldExist(actualDatabase, "book_position", "is_epub")) {
            // The set holds each art id once, however many position rows share it.
            val bookArtIds = mutableSetOf<Long>()
            actualDatabase.query(
                "SELECT art_id FROM book_position"
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val artId = cursor.getLong(cursor.getColumnIndexOrThrow("art_id"))
                    bookArtIds.add(artId)
                }
            }

            // The ids are numeric, so they are joined straight into the IN list: {5, 9} becomes
            // "_id IN (5,9)". Legacy Books._id is matched against book_position.art_id.
            legacyDatabase.rawQuery(
                "SELECT _id, type FROM Books WHERE _id IN (${bookArtIds.joinToString(",")})",
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val artId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))

                    // A matching book is marked as epub. Every other row keeps the column default
                    // of 0.
                    if (cursor.getInt(cursor.getColumnIndexOrThrow("type")) == TYPE_EPUB) {
                        actualDatabase.execSQL(
                            "UPDATE book_position SET is_epub = 1 WHERE art_id = ?",
                            arrayOf(artId)
                        )
                    }
                }
            }
        }
    }

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrationErrorMessage(e: SQLiteException) =
        "Error while migration for table book_position with create new columns: version and is_epub ${e.message}"

    companion object {
        // Legacy Books.type value of an epub book
        private const val TYPE_EPUB = 24
    }
}
