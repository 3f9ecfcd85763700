/*
 * Creates the art_files_revision table at migrateVersion 79 with art_id as its primary key, which
 * is what makes the DAO's replace insert keep one revision per art. IF NOT EXISTS leaves an
 * existing table untouched on a rerun.
 */
package ru.calvovel.android.core.db.room.artfiles

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class ArtFilesRevisionMigration(logger: Logger) : BaseRoomMigration(0, logger) {
    override val migrateVersion = 79

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) = actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS `art_files_revision` (`art_id` INTEGER NOT NULL, `revision` TEXT NOT NULL, PRIMARY KEY(`art_id`))")


    /**
     * False, like the pages migration, so this step is not flagged for database creation.
     */
    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while migration with creating table art_files_revision ${e.message}"
    }
}
