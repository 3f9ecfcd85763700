package ru.calvovel.android.core.db.room.artfiles

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Build

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

/**
 * Rebuild table with nullable [file_name] field
 */
internal class ArtFilesFixMigration(logger: Logger) : BaseRoomMigration(0, logger) {
    override val migrateVersion: Int = 27

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        if (actualDatabase.isTableExists(ART_FILES_TABLE_NAME)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //  Before Android 8.0 the file_name field's info is not read, so the table is always rebuilt
                actualDatabase.execSQL(
                    "CREATE TABLE IF NOT EXISTS ArtFiles_temp (" +
                            "art_file_id INTEGER NOT NULL, " +
                            "chapter_index INTEGER NOT NULL, " +
                            "file_type TEXT NOT NULL, " +
                            "art_id INTEGER NOT NULL, " +
                            "size_in_bytes INTEGER NOT NULL, " +
                            "duration_in_seconds INTEGER NOT NULL, " +
                            "file_name TEXT, " +
                            "mime_type TEXT, " +
                            "PRIMARY KEY(art_file_id))"
                )
                // The column list is explicit on both sides, so the copy matches columns by name
                // whatever their order in the old table; any column beyond these eight is not
                // carried over.
                actualDatabase.execSQL(
                    "INSERT INTO ArtFiles_temp (" +
                            "art_file_id, " +
                            "chapter_index, " +
                            "file_type, " +
                            "art_id, " +
                            "size_in_bytes, " +
                            "duration_in_seconds, " +
                            "file_name, " +
                            "mime_type " +
                            ") " +
                            "SELECT " +
                            "art_file_id, " +
                            "chapter_index, " +
                            "file_type, " +
                            "art_id, " +
                            "size_in_bytes, " +
                            "duration_in_seconds, " +
                            "file_name, " +
                            "mime_type " +
                            "FROM ArtFiles"
                )
                // Dropping ArtFiles before the rename frees the name, so ArtFiles_temp can take it
                // and later code finds the rebuilt schema under the original table name.
                actualDatabase.execSQL("DROP TABLE ArtFiles")
                actualDatabase.execSQL("ALTER TABLE ArtFiles_temp RENAME to ArtFiles")
            } else {
                // notnull is quoted so that it is read as a column name, because NOTNULL is also
                // an SQL keyword.
                val fileNameTableInfoCursor = actualDatabase.query(
                    "SELECT \"notnull\" FROM pragma_table_info('ArtFiles') WHERE name = 'file_name'"
                )
                // use closes the cursor after the read; if no file_name row comes back, the result
                // is false and no rebuild happens.
                val isFileNameNullable = fileNameTableInfoCursor.use {
                    if (it.moveToNext()) {
                        // notnull is 1 when the column is declared NOT NULL, so this value is true
                        // exactly when file_name still rejects nulls and the table needs
                        // rebuilding.
                        it.getInt(0) == 1
                    } else {
                        false
                    }
                }
                if (isFileNameNullable) {
                    // Same schema as the branch below API 26: file_name and mime_type have no NOT
                    // NULL, every other column keeps it, and art_file_id stays the primary key.
                    actualDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS ArtFiles_temp (" +
                                "art_file_id INTEGER NOT NULL, " +
                                "chapter_index INTEGER NOT NULL, " +
                                "file_type TEXT NOT NULL, " +
                                "art_id INTEGER NOT NULL, " +
                                "size_in_bytes INTEGER NOT NULL, " +
                                "duration_in_seconds INTEGER NOT NULL, " +
                                "file_name TEXT, " +
                                "mime_type TEXT, " +
                                "PRIMARY KEY(art_file_id))"
                    )
                    actualDatabase.execSQL(
                        "INSERT INTO ArtFiles_temp (" +
                                "art_file_id, " +
                                "chapter_index, " +
                                "file_type, " +
                                "art_id, " +
                                "size_in_bytes, " +
                                "duration_in_seconds, " +
                                "file_name, " +
                                "mime_type " +
                                ") " +
                                "SELECT " +
                                "art_file_id, " +
                                "chapter_index, " +
                                "file_type, " +
                                "art_id, " +
                                "size_in_bytes, " +
                                "duration_in_seconds, " +
                                "file_name, " +
                                "mime_type " +
                                "FROM ArtFiles"
                    )
                    actualDatabase.execSQL("DROP TABLE ArtFiles")
                    actualDatabase.execSQL("ALTER TABLE ArtFiles_temp RENAME to ArtFiles")
                }
            }
        }
    }

    /**
     * Unlike the column-adding migrations, this message names no column, since the whole table is
     * rebuilt.
     */
    override fun migrationErrorMessage(e: SQLiteException): String =
        "Error while migration Art Files FIX.\n Message: ${e.message}"

    private companion object {
        const val ART_FILES_TABLE_NAME = "ArtFiles"
    }
}
