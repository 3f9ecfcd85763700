/*
 * Creates the audio serial episode table in the Room database as a migration step at version 77,
 * logging before and after the statement.
 */
package ru.calvovel.android.core.db.room.audioserialepisode

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class AudioSerialEpisodesMigration(
    logger: Logger
) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = MIGRATE_VERSION

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        logger.d("started creating new room table $TABLE_NAME")

        // IF NOT EXISTS keeps a repeated run from failing, and id is the primary key that the
        // INSERT OR REPLACE adapter relies on to overwrite episodes.
        actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_NAME (`parent_book_id` INTEGER NOT NULL, `id` INTEGER NOT NULL PRIMARY KEY, `title` TEXT NOT NULL, `number` INTEGER NOT NULL, `published_at` TEXT NOT NULL, `reviews_count` INTEGER NOT NULL, `duration_in_seconds` INTEGER, `price` REAL, `currency` TEXT, `is_free` INTEGER NOT NULL, `is_owned` INTEGER NOT NULL, `is_coming_soon` INTEGER NOT NULL) ")

        logger.d("finished creating new room table $TABLE_NAME")
    }

    /**
     * The exception text is appended after the table name, giving the same prefix as
     * MIGRATION_ERROR_MESSAGE.
     */
    override fun migrationErrorMessage(e: SQLiteException): String =
        "Error while creating $TABLE_NAME database.\nMessage: ${e.message}"

    companion object {

        private const val TABLE_NAME = "audio_serial_episode_entity_table_name"
        @Deprecated("remove with old database")
        const val MIGRATION_ERROR_MESSAGE = "Error while creating $TABLE_NAME database.\nMessage:"
        /**
         * Version number returned through migrateVersion.
         */
        private const val MIGRATE_VERSION = 77
    }

}
