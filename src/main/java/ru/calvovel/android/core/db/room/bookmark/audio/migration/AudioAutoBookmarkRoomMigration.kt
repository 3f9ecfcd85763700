/*
 * Creates audio_auto_bookmarks in the Room database and copies into it the legacy bookmark rows
 * whose group column equals 0. Each legacy row is mapped into ContentValues: book_id becomes
 * art_id, lastUpdate is parsed into created_at, and xpath_start yields chapter_index and
 * position_in_seconds. Because art_id is the primary key, only one row per art can remain.
 * previousCreatedAtByArtId tracks the newest created_at written per art, so an older legacy row
 * never overwrites a newer one.
 */
package ru.calvovel.android.core.db.room.bookmark.audio.migration

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.core.database.getIntOrNull
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.BookmarkTimeUtil
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

/**
 * Creates migration based on previous audio bookmark table to new one and insert data to automigration bookmarks
 */
class AudioAutoBookmarkRoomMigration (
    logger: Logger
) : BaseRoomMigration(logger = logger) {

    companion object {}

    /**
     * Kept on the instance rather than inside migrate, so times recorded in one call are still
     * present if migrate runs again on the same object.
     */
    private val previousCreatedAtByArtId = mutableMapOf<Long, Long>()

    override val migrateVersion: Int
        get() = 37

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = true

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // The table is created before the legacy check, so it exists even when there is nothing to
        // copy; IF NOT EXISTS keeps this harmless when it is already there.
        actualDatabase.execSQL("""CREATE TABLE IF NOT EXISTS audio_auto_bookmarks 
(id TEXT NOT NULL, 
created_at INTEGER NOT NULL, 
chapter_index INTEGER NOT NULL, 
art_id INTEGER NOT NULL, 
percent REAL NOT NULL, 
position_in_seconds INTEGER NOT NULL, 
sync_with_server INTEGER NOT NULL, 
mark_to_delete INTEGER NOT NULL, 
PRIMARY KEY(`art_id`))"""
        )

        val table = "bookmark"

        // Without a legacy bookmark table there is nothing to copy, and the new table stays empty.
        if (!legacyDatabase.isTableExists(table)) return

        // group is quoted because GROUP is an SQL keyword and cannot be used bare as a column
        // name.
        val selection = "\"group\" = ?"
        val selectionArgs = arrayOf("0")
        with(
            legacyDatabase.rawQuery(
                "SELECT * FROM $table WHERE $selection",
                selectionArgs
            )
        ) {
            use {
                // One ContentValues is reused for all rows; each iteration puts the same eight
                // keys, so a skipped row's values are overwritten rather than carried over.
                val cv = ContentValues()
                while (moveToNext()) {
                    cv.put("id", getString(getColumnIndexOrThrow("id")))

                    val artId = getLong(getColumnIndexOrThrow("book_id"))
                    cv.put("art_id", artId)
                    // A NULL legacy percent becomes 0f; otherwise the integer is converted to
                    // Float.
                    cv.put("percent", getIntOrNull(getColumnIndexOrThrow("percent"))?.toFloat() ?: 0f)
                    val createdAt = BookmarkTimeUtil.parseTime(getString(getColumnIndexOrThrow("lastUpdate")))
                    cv.put("created_at", createdAt.time)
                    cv.put(
                        "sync_with_server",
                        getInt(getColumnIndexOrThrow("synchronizedWithServer"))
                    )
                    cv.put(
                        "mark_to_delete",
                        getInt(getColumnIndexOrThrow("mark_to_delete"))
                    )

                    val xPathStart = getColumnIndexOrThrow("xpath_start").let {
                        if (isNull(it)) null
                        else getString(it)
                    }

                    // A NULL xpath_start leaves both chapter_index and position_in_seconds at 0.
                    val chapterIndex = xPathStart?.let { with(OldAudioBookmarkTableUtils) { it.getChapterIndexFromXPath() } } ?: 0
                    val seconds = xPathStart?.let { with(OldAudioBookmarkTableUtils) { it.getSecondsFromXPath() } } ?: 0
                    cv.put("chapter_index", chapterIndex)
                    cv.put("position_in_seconds", seconds)

                    val previousAutoBookmarkCreatedAt = previousCreatedAtByArtId[artId] ?: 0L
                    logger.d("bookmarks_migration", "artId: $artId, createdAt: ${createdAt.time}, previousAutoBookmarkCreatedAt: $previousAutoBookmarkCreatedAt\nPrevious bookmark is newer: ${previousAutoBookmarkCreatedAt > createdAt.time}")

                    // The comparison is strict. With rows for art 5 at created_at 100, 300 and 200
                    // in cursor order, 100 is inserted, 300 replaces it and 200 is skipped. A row
                    // equal to the stored time is skipped, and so is a first row whose time is not
                    // above 0.
                    if (cv.size() > 0 && createdAt.time > previousAutoBookmarkCreatedAt) {
                        // Each row gets its own transaction, so rows already copied stay committed
                        // if a later one throws.
                        actualDatabase.beginTransaction()
                        try {
                            actualDatabase.insert("audio_auto_bookmarks", SQLiteDatabase.CONFLICT_REPLACE, cv)
                            actualDatabase.setTransactionSuccessful()
                            // Recorded only after a successful insert, so a failed insert does not
                            // block a later row for the same art.
                            previousCreatedAtByArtId[artId] = createdAt.time
                        } finally {
                            actualDatabase.endTransaction()
                            cv.clear()
                        }
                    }
                }
            }
        }
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error migrate audio_auto_bookmarks.\nMessage: ${e.message}"
    }
}
