/*
 * Migration for version 69 that adds nullable chapter_id and chapter_number integer columns to
 * ArtFiles. Each column is checked and added on its own, so a database that already has one of
 * them still gets the other, and a rerun adds nothing. Debug log lines bracket each ALTER.
 */
package ru.calvovel.android.core.db.room.artfiles

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

internal class ArtFilesChapterIdMigration(logger: Logger) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 69

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // The existence check keeps the ALTER from failing with a duplicate-column error when the
        // column is already present.
        if (!DatabaseHelper.isFieldExist(actualDatabase, ART_FILES_TABLE_NAME, CHAPTER_ID_FIELD)) {
            logger.d("add field $CHAPTER_ID_FIELD to $ART_FILES_TABLE_NAME")
            // DEFAULT NULL leaves every existing row with no chapter id, so code reading these
            // rows must handle null.
            actualDatabase.execSQL(
                "ALTER TABLE $ART_FILES_TABLE_NAME " +
                        "ADD COLUMN $CHAPTER_ID_FIELD INTEGER DEFAULT NULL"
            )
            logger.d("finish adding field $CHAPTER_ID_FIELD to $ART_FILES_TABLE_NAME")
        }

        if (!DatabaseHelper.isFieldExist(actualDatabase, ART_FILES_TABLE_NAME, CHAPTER_NUMBER_FIELD)) {
            logger.d("add field $CHAPTER_NUMBER_FIELD to $ART_FILES_TABLE_NAME")
            actualDatabase.execSQL(
                "ALTER TABLE $ART_FILES_TABLE_NAME " +
                        "ADD COLUMN $CHAPTER_NUMBER_FIELD INTEGER DEFAULT NULL"
            )
            logger.d("finish adding field $CHAPTER_NUMBER_FIELD to $ART_FILES_TABLE_NAME")
        }
    }

    /**
     * The message names both columns because the exception may come from either ALTER.
     */
    override fun migrationErrorMessage(e: SQLiteException): String = "Error while migration " +
            "for table $ART_FILES_TABLE_NAME with create new columns: $CHAPTER_ID_FIELD, " +
            "$CHAPTER_NUMBER_FIELD  ${e.message}"

    private companion object {
        const val ART_FILES_TABLE_NAME = "ArtFiles"
        const val CHAPTER_ID_FIELD = "chapter_id"
        const val CHAPTER_NUMBER_FIELD = "chapter_number"
    }
}
