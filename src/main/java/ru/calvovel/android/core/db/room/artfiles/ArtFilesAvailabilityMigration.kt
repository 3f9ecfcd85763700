/*
 * Adds an is_available integer column, defaulting to 1, to the ArtFiles table as the step for
 * migration version 78. It skips the ALTER when the column already exists, so a repeat run does
 * not fail. migrationErrorMessage builds the error text for a SQLiteException and names both the
 * table and the column.
 */
package ru.calvovel.android.core.db.room.artfiles

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

internal class ArtFilesAvailabilityMigration(logger: Logger) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 78

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        if (!DatabaseHelper.isFieldExist(actualDatabase, ART_FILES_TABLE_NAME, IS_AVAILABLE_FIELD)) {
            // NOT NULL is allowed here only because a DEFAULT is given; every existing row gets 1,
            // so it stays visible to DAO reads that filter on is_available = 1.
            actualDatabase.execSQL(
                "ALTER TABLE $ART_FILES_TABLE_NAME " +
                        "ADD COLUMN $IS_AVAILABLE_FIELD INTEGER NOT NULL DEFAULT 1"
            )
        }
    }

    override fun migrationErrorMessage(e: SQLiteException): String =
        "Error while migration for table $ART_FILES_TABLE_NAME with create new column: $IS_AVAILABLE_FIELD ${e.message}"

    private companion object {
        const val ART_FILES_TABLE_NAME = "ArtFiles"
        const val IS_AVAILABLE_FIELD = "is_available"

    }

}
