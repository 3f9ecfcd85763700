/*
 * Copies stories and their elements from a legacy SQLite database into the Room database as one
 * step driven by BaseRoomMigration. migrate creates each Room table first, copies the matching
 * legacy table only if it exists, and then empties that legacy table. After both tables it resets
 * a stored stories cache time to 0. Each copy runs in one transaction on the Room database and
 * inserts with CONFLICT_REPLACE, so when a primary key repeats, the last row read wins. The legacy
 * story_item_id column lands in the new story_deep_link column.
 */
package ru.calvovel.android.core.db.room.stories

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger

class StoryRoomMigration(
    private val preferences: LTPreferences,
    logger: Logger,
) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 15
    override val invokesOnCreatingRoomDatabase: Boolean = false

    /**
     * The wrapped message keeps the SQLiteException text, so the underlying SQLite cause stays
     * visible.
     */
    override fun migrationErrorMessage(e: SQLiteException) =
        "Error while migration Stories from ORMLite to Room.\nMessage: ${e.message}"

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes this a no-op when the table is already present, and the copy then
        // inserts into the existing table.
        actualDatabase.execSQL(STORIES_CREATE_SCRIPT)
        // A missing legacy table skips only the copy; the empty Room table created above stays.
        if (legacyDatabase.isTableExists(LEGACY_STORIES_TABLE_NAME)) {
            migrateStories(legacyDatabase, actualDatabase)
        }

        actualDatabase.execSQL(STORY_ELEMENTS_CREATE_SCRIPT)
        if (legacyDatabase.isTableExists(LEGACY_STORY_ELEMENTS_TABLE_NAME)) {
            migrateStoryElements(legacyDatabase, actualDatabase)
        }

        // Reached only if neither copy threw, so a failed copy leaves the cache time as it was.
        preferences.putLong(STORIES_CACHE_TIME, 0)
    }

    private fun migrateStories(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase,
    ) {
        // use closes the cursor even when a row throws partway through.
        legacyDatabase.rawQuery("SELECT story_id, title, preview_url FROM Stories", null).use {
            // One ContentValues is reused for all rows. Every key is put again on each row, so no
            // value carries over from the row before.
            val contentValues = ContentValues()
            actualDatabase.beginTransaction()
            try {
                while (it.moveToNext()) {
                    // The id is read as text and parsed. A null or non-numeric value throws, and
                    // endTransaction then rolls back every row inserted so far, because
                    // setTransactionSuccessful was never reached.
                    contentValues.put(
                        STORY_ID_COLUMN_NAME,
                        it.getString(it.getColumnIndexOrThrow(STORY_ID_COLUMN_NAME)).toInt()
                    )
                    contentValues.put(TITLE_COLUMN_NAME, it.getString(it.getColumnIndexOrThrow(TITLE_COLUMN_NAME)))
                    contentValues.put(PREVIEW_URL_COLUMN_NAME, it.getString(it.getColumnIndexOrThrow(PREVIEW_URL_COLUMN_NAME)))

                    if (contentValues.size() > 0) {
                        // With CONFLICT_REPLACE, a second legacy row with story_id 7 overwrites
                        // the first instead of failing the insert.
                        actualDatabase.insert(STORIES_TABLE_NAME, SQLiteDatabase.CONFLICT_REPLACE, contentValues)
                    }
                }
                // Marked successful only after the loop ends, so endTransaction commits only a
                // complete copy.
                actualDatabase.setTransactionSuccessful()
            } finally {
                actualDatabase.endTransaction()
                contentValues.clear()
            }
        }
        // A null where clause deletes every row but keeps the legacy table itself. This runs
        // outside the Room transaction and only when the copy did not throw.
        legacyDatabase.delete(LEGACY_STORIES_TABLE_NAME, null, null)
    }

    private fun migrateStoryElements(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase,
    ) {
        // The column list must name the legacy columns exactly, since getColumnIndexOrThrow below
        // fails on any name missing from the result.
        legacyDatabase.rawQuery(
            "SELECT " +
                "story_element_id, " +
                " story_id, " +
                " story_item_id, " +
                " story_type, " +
                " story_item_type, " +
                " background_url, " +
                " duration, " +
                " title, " +
                " text, " +
                " is_reviewed " +
                " FROM " + LEGACY_STORY_ELEMENTS_TABLE_NAME,
            null
        ).use {
            val contentValues = ContentValues()
            actualDatabase.beginTransaction()
            try {
                // story_id is parsed with a safe call, so a null legacy value is stored as NULL,
                // which the nullable story_id column accepts. story_element_id has no safe call,
                // so a null there throws and rolls the whole copy back.
                while (it.moveToNext()) {
                    // id
                    contentValues.put(
                        ID_COLUMN_NAME,
                        it.getString(it.getColumnIndexOrThrow(ID_COLUMN_NAME)).toInt()
                    )
                    // id stories
                    contentValues.put(
                        STORY_ID_COLUMN_NAME,
                        it.getString(it.getColumnIndexOrThrow(STORY_ID_COLUMN_NAME))?.toInt()
                    )
                    // story_item_id
                    contentValues.put(
                        STORY_DEEP_LINK_COLUMN_NAME,
                        it.getString(it.getColumnIndexOrThrow("story_item_id"))
                    )
                    // story_type
                    contentValues.put(
                        STORY_TYPE_COLUMN_NAME,
                        it.getString(it.getColumnIndexOrThrow(STORY_TYPE_COLUMN_NAME))
                    )
                    // story_item_type
                    contentValues.put(
                        STORY_ITEM_TYPE_COLUMN_NAME,
                        it.getString(it.getColumnIndexOrThrow( STORY_ITEM_TYPE_COLUMN_NAME))
                    )
                    // background_url
                    contentValues.put(
                        BACKGROUND_URL_COLUMN_NAME,
                        it.getString(it.getColumnIndexOrThrow(BACKGROUND_URL_COLUMN_NAME))
                    )
                    // duration
                    contentValues.put(
                        DURATION_COLUMN_NAME,
                        it.getInt(it.getColumnIndexOrThrow(DURATION_COLUMN_NAME))
                    )
                    // title
                    contentValues.put(
                        TITLE_COLUMN_NAME,
                        it.getString(it.getColumnIndexOrThrow(TITLE_COLUMN_NAME))
                    )
                    // text
                    contentValues.put(
                        TEXT_COLUMN_NAME,
                        it.getString(it.getColumnIndexOrThrow(TEXT_COLUMN_NAME))
                    )
                    // is_reviewed
                    contentValues.put(
                        IS_REVIEWED_COLUMN_NAME,
                        it.getInt(it.getColumnIndexOrThrow(IS_REVIEWED_COLUMN_NAME))
                    )

                    if (contentValues.size() > 0) {
                        // Replacement is keyed on story_element_id, the table's primary key.
                        actualDatabase.insert(STORY_ELEMENT_TABLE_NAME, SQLiteDatabase.CONFLICT_REPLACE, contentValues)
                    }
                }
                // As with stories, the commit happens only when every element row was read without
                // error.
                actualDatabase.setTransactionSuccessful()
            } finally {
                actualDatabase.endTransaction()
                contentValues.clear()
            }
        }
        // Clears the legacy elements only after a committed copy; the table itself remains.
        legacyDatabase.delete(LEGACY_STORY_ELEMENTS_TABLE_NAME, null, null)
    }

    /**
     * Legacy tables are named Stories and StoryElements, while the Room tables are lowercase.
     * Column names are shared by both schemas, except that story_item_id becomes story_deep_link.
     */
    companion object {
        private const val LEGACY_STORIES_TABLE_NAME = "Stories"
        private const val LEGACY_STORY_ELEMENTS_TABLE_NAME = "StoryElements"

        private const val STORIES_TABLE_NAME = "stories"
        private const val STORY_ELEMENT_TABLE_NAME = "story_elements"

        /**
         * In stories only story_id is NOT NULL. In story_elements, story_element_id, duration and
         * is_reviewed are NOT NULL, and every other column may hold NULL.
         */
        private const val STORIES_CREATE_SCRIPT =
            "CREATE TABLE IF NOT EXISTS `stories` (`story_id` INTEGER NOT NULL, `title` TEXT, `preview_url` TEXT, PRIMARY KEY(`story_id`))"
        private const val STORY_ELEMENTS_CREATE_SCRIPT =
            "CREATE TABLE IF NOT EXISTS `story_elements` (`story_element_id` INTEGER NOT NULL, `story_id` INTEGER, `story_deep_link` TEXT, `story_type` TEXT, `story_item_type` TEXT, `background_url` TEXT, `duration` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `is_reviewed` INTEGER NOT NULL, PRIMARY KEY(`story_element_id`))"

        /**
         * The reset takes effect only if this string equals the key that the stories cache code
         * reads.
         */
        private const val STORIES_CACHE_TIME =
            "ru.calvovel.android.network.catalit.LTStoriesManager.STORIES_CACHE_TIME"

        private const val ID_COLUMN_NAME = "story_element_id"
        private const val STORY_ID_COLUMN_NAME = "story_id"
        private const val STORY_DEEP_LINK_COLUMN_NAME = "story_deep_link"
        private const val STORY_TYPE_COLUMN_NAME = "story_type"
        private const val STORY_ITEM_TYPE_COLUMN_NAME = "story_item_type"
        private const val BACKGROUND_URL_COLUMN_NAME = "background_url"
        private const val DURATION_COLUMN_NAME = "duration"
        private const val TITLE_COLUMN_NAME = "title"
        private const val TEXT_COLUMN_NAME = "text"
        private const val IS_REVIEWED_COLUMN_NAME = "is_reviewed"
        private const val PREVIEW_URL_COLUMN_NAME = "preview_url"
    }
}
