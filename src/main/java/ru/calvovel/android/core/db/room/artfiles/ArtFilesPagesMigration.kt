/*
 * Adds the nullable pages column to ArtFiles at migrateVersion 29. Existing rows get NULL, which
 * ArtFilesByArtIdQuery reads as a null Int. The migration is flagged not to run while the Room
 * database is being created.
 */
package ru.calvovel.android.core.db.room.artfiles

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class ArtFilesPagesMigration(
    logger: Logger
) : BaseRoomMigration(
    0,
    logger
) {
    override val migrateVersion: Int
        get() = 29

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // SQLite rejects ADD COLUMN for a column that already exists, throwing SQLiteException,
        // and the message below describes that failure.
        actualDatabase.execSQL("ALTER TABLE ArtFiles ADD COLUMN pages INTEGER DEFAULT NULL")
    }

    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while migration for table ArtFiles with create new columns: pages  ${e.message}"
    }

    companion object
}
