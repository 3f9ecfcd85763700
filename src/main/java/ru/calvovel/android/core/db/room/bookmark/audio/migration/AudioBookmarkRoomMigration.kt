/*
 * Creates audio_bookmarks in the Room database and copies into it every legacy bookmark row whose
 * group column equals 1. Fields are mapped as in AudioAutoBookmarkRoomMigration, plus a title.
 * Here id is the primary key, so every legacy row with a distinct id is kept, and no rows are
 * filtered by date. Each row is inserted with CONFLICT_REPLACE, so a repeated id overwrites the
 * earlier copy.
 */
package ru.calvovel.android.core.db.room.bookmark.audio.migration

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.core.database.getIntOrNull
import androidx.core.database.getStringOrNull
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.BookmarkTimeUtil
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

/**
 * Creates migration based on previous audio bookmark table to new one and insert data to manual bookmarks
 */
class AudioBookmarkRoomMigration(
    logger: Logger
) : BaseRoomMigration(logger = logger) {

    companion object {}

    override val migrateVersion: Int
        get() = 37

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = true

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase,
    ) {
        // The table is created before the legacy check and guarded by IF NOT EXISTS, so it exists
        // after migrate even when nothing is copied.
        actualDatabase.execSQL(
            """
            CREATE TABLE IF NOT EXISTS audio_bookmarks 
            (id TEXT NOT NULL, 
            created_at INTEGER NOT NULL, 
            chapter_index INTEGER NOT NULL, 
            art_id INTEGER NOT NULL, 
            percent REAL NOT NULL, 
            position_in_seconds INTEGER NOT NULL, 
            sync_with_server INTEGER NOT NULL, 
            mark_to_delete INTEGER NOT NULL, 
            title TEXT NOT NULL, 
            PRIMARY KEY(`id`))
            """.trimIndent(),
        )

        val table = "bookmark"

        // Without a legacy bookmark table the migration stops here, leaving audio_bookmarks empty.
        if (!legacyDatabase.isTableExists(table)) return

        val selection = "\"group\" = ?"
        // Selects group 1 from the same table from which AudioAutoBookmarkRoomMigration selects
        // group 0.
        val selectionArgs = arrayOf("1")
        with(
            legacyDatabase.rawQuery(
                "SELECT * FROM $table WHERE $selection",
                selectionArgs
            )
        ) {
            use {
                val cv = ContentValues()
                while (moveToNext()) {
                    cv.put("id", getString(getColumnIndexOrThrow("id")))
                    cv.put("art_id", getLong(getColumnIndexOrThrow("book_id")))
                    cv.put("percent", getIntOrNull(getColumnIndexOrThrow("percent"))?.toFloat() ?: 0f)
                    cv.put(
                        "created_at",
                        BookmarkTimeUtil.parseTime(getString(getColumnIndexOrThrow("lastUpdate"))).time
                    )
                    // A NULL legacy title becomes an empty string, because the new title column is
                    // NOT NULL.
                    cv.put("title", getStringOrNull(getColumnIndexOrThrow("title")).orEmpty())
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

                    // A NULL xpath_start stores chapter 0 at 0 seconds; otherwise
                    // OldAudioBookmarkTableUtils extracts each value from the string.
                    val chapterIndex = xPathStart?.let { with(OldAudioBookmarkTableUtils) { it.getChapterIndexFromXPath() } } ?: 0
                    val seconds = xPathStart?.let { with(OldAudioBookmarkTableUtils) { it.getSecondsFromXPath() } } ?: 0
                    cv.put("chapter_index", chapterIndex)
                    cv.put("position_in_seconds", seconds)

                    if (cv.size() > 0) {
                        // Per-row transaction: a failure on one row leaves the previously copied
                        // rows committed.
                        actualDatabase.beginTransaction()
                        try {
                            actualDatabase.insert("audio_bookmarks", SQLiteDatabase.CONFLICT_REPLACE, cv)
                            actualDatabase.setTransactionSuccessful()
                        } finally {
                            actualDatabase.endTransaction()
                            // Clearing after each attempt makes the next row start from empty
                            // values.
                            cv.clear()
                        }
                    }
                }
            }
        }
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error migrate audio_bookmarks.\nMessage: ${e.message}"
    }
}
