/*
 * Creates the webtoon_auto_bookmark table on the Room database as the migration step tied to
 * version 30.
 */
package ru.calvovel.android.core.db.room.bookmark.webtoon

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class WebtoonAutoBookmarkMigration(logger: Logger) : BaseRoomMigration(0, logger) {

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false
    override val migrateVersion: Int = 30

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes a rerun do nothing when the table exists; chapter_id as INTEGER
        // PRIMARY KEY gives the one-row-per-chapter rule the DAO relies on.
        val createQuery =
            "CREATE TABLE IF NOT EXISTS webtoon_auto_bookmark (`id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `page` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `version` INTEGER, `device_name` TEXT, `percent` FLOAT, `chapter_id` INTEGER NOT NULL PRIMARY KEY)"
        actualDatabase.execSQL(createQuery)
    }

    /**
     * Builds the error text, appending the SQLite exception's message.
     */
    override fun migrationErrorMessage(e: SQLiteException): String =
        "Error while creating webtoon autoBookmark table.\nMessage: ${e.message}"

    companion object
}
