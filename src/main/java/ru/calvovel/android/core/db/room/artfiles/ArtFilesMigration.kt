/*
 * Moves art file rows from the legacy ORMLite table ServerChapterSources into the Room table
 * ArtFiles, then drops the legacy table. ArtFiles is created first, so it exists even when there
 * is nothing to copy. The legacy SELECT is assembled at run time because the file name and mime
 * type columns are optional. Each legacy row has its group id translated into a file_type string
 * and is inserted with replace-on-conflict in its own transaction.
 */
package ru.calvovel.android.core.db.room.artfiles

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

@Suppress("DEPRECATION")
class ArtFilesMigration(logger: Logger): BaseRoomMigration(0, logger) {

    /**
     * Set to true, unlike ArtFilesPagesMigration and ArtFilesRevisionMigration, which set it to
     * false.
     */
    override val invokesOnCreatingRoomDatabase: Boolean = true

    //region Old Table Structure - ORMLite
    companion object {
        /**
         * Column and table names of the legacy table, used both to build the SELECT and to read
         * the cursor.
         */
        const val OLD_TABLE_COLUMN_ID = "chapter_source_id"
        const val OLD_TABLE_COLUMN_CHAPTER = "chapter"
        const val OLD_TABLE_COLUMN_BOOK_ID = "book_id"
        const val OLD_TABLE_COLUMN_FILE_NAME = "file_name_column"
        const val OLD_TABLE_COLUMN_MIME_TYPE = "mime_type_column"
        /**
         * "group" is an SQL keyword, which is why the SELECT wraps it in square brackets.
         */
        const val OLD_TABLE_COLUMN_GROUP_ID = "group"
        const val OLD_TABLE_COLUMN_SIZE = "size"
        const val OLD_TABLE_COLUMN_SECONDS = "second"
        const val OLD_TABLE_NAME = "ServerChapterSources"

        /**
         * Maps a legacy group id to the file_type text stored in ArtFiles. For example, 10 gives
         * "pdf_book" and 24 gives "epub_book", while an id not listed, such as 12, gives
         * "unknown".
         */
        private fun groupIdToFileType(groupId: Int): String {
            return when (groupId) {
                1 -> "introductory_fragment_mp3"
                2 -> "original_disk_copy_mp3_rar"
                3 -> "standard_quality_mp3_128kbps"
                4 -> "mobile_version_mp4_16_kbps"
                5 -> "standard_quality_mp3"
                6 -> "mobile_version_mp4_32_kbps"
                7 -> "standard_quality_mp3_64kbps"
                8 -> "additional_materials_mp3"
                9 -> "introductory_fragment_pdf"
                10 -> "pdf_book"
                11 -> "cover_pdf"
                15 -> "additional_materials_pdf"
                16 -> "additional_materials_txt"
                19 -> "mobile_version_mp4"
                20 -> "zip_with_mp3"
                24 -> "epub_book"
                25 -> "introductory_fragment_epub"
                26 -> "additional_materials_epub"
                else -> "unknown"
            }
        }
    }
    //endregion

    override val migrateVersion = 25

    /**
     * Creates ArtFiles if absent, copies the legacy rows when the legacy table exists, and only
     * after the copy drops the legacy table. The early return skips the drop.
     */
    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        //create table
        actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS ArtFiles (art_file_id INTEGER NOT NULL, chapter_index INTEGER NOT NULL, file_type TEXT NOT NULL, art_id INTEGER NOT NULL, size_in_bytes INTEGER NOT NULL, duration_in_seconds INTEGER NOT NULL, file_name TEXT, mime_type TEXT, is_available INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(art_file_id))")

        // Without the legacy table there is nothing to copy, and ArtFiles stays empty.
        if (!legacyDatabase.isTableExists(OLD_TABLE_NAME)) {
            return
        }

        //check optional columns
        var hasIsAvailableColumn = DatabaseHelper.isFieldExist(actualDatabase, "ArtFiles", "is_available")

        // These two columns may be absent from the legacy table, so they are selected only when
        // present, keeping the query from naming a missing column.
        var hasFileNameColumn = DatabaseHelper.isFieldExist(legacyDatabase, OLD_TABLE_NAME, OLD_TABLE_COLUMN_FILE_NAME)
        var hasMimeTypeColumn = DatabaseHelper.isFieldExist(legacyDatabase, OLD_TABLE_NAME, OLD_TABLE_COLUMN_MIME_TYPE)

        val query = StringBuilder()
        query.append("SELECT $OLD_TABLE_COLUMN_ID, $OLD_TABLE_COLUMN_CHAPTER, [$OLD_TABLE_COLUMN_GROUP_ID], " +
                "$OLD_TABLE_COLUMN_BOOK_ID, $OLD_TABLE_COLUMN_SIZE, $OLD_TABLE_COLUMN_SECONDS ")
        // The leading comma extends the column list. With both columns present the query ends "...
        // second  ,file_name_column  ,mime_type_column FROM ServerChapterSources".
        if (hasFileNameColumn) query.append(" ,$OLD_TABLE_COLUMN_FILE_NAME ")
        if (hasMimeTypeColumn) query.append(" ,$OLD_TABLE_COLUMN_MIME_TYPE ")
        query.append("FROM $OLD_TABLE_NAME")

        val cursor = legacyDatabase.rawQuery(query.toString(), null)

        cursor?.use {
            // One ContentValues object is reused for every row. The clear() in the finally block
            // stops values from one row leaking into the next.
            val cValues = ContentValues()
            while (cursor.moveToNext()) {
                cValues.put("art_file_id", cursor.getLong(cursor.getColumnIndexOrThrow(OLD_TABLE_COLUMN_ID)))
                cValues.put("chapter_index", cursor.getInt(cursor.getColumnIndexOrThrow(OLD_TABLE_COLUMN_CHAPTER)))
                cValues.put("file_type", groupIdToFileType(cursor.getInt(cursor.getColumnIndexOrThrow(OLD_TABLE_COLUMN_GROUP_ID))))
                cValues.put("art_id", cursor.getLong(cursor.getColumnIndexOrThrow(OLD_TABLE_COLUMN_BOOK_ID)))
                cValues.put("size_in_bytes", cursor.getLong(cursor.getColumnIndexOrThrow(OLD_TABLE_COLUMN_SIZE)))
                cValues.put("duration_in_seconds", cursor.getLong(cursor.getColumnIndexOrThrow(OLD_TABLE_COLUMN_SECONDS)))
                if (hasIsAvailableColumn) cValues.put("is_available", true)
                // getColumnIndex returns -1 when the column was not selected, so file_name is left
                // out of the insert and the column stays NULL. mime_type below follows the same
                // rule.
                val fileNameIndex = cursor.getColumnIndex(OLD_TABLE_COLUMN_FILE_NAME)
                if (fileNameIndex != -1) {
                    cValues.put("file_name", cursor.getString(fileNameIndex))
                }

                val mimeTypeIndex = cursor.getColumnIndex(OLD_TABLE_COLUMN_MIME_TYPE)
                if (mimeTypeIndex != -1) {
                    cValues.put("mime_type", cursor.getString(mimeTypeIndex))
                }

                // Each row commits in its own transaction. If an insert throws, endTransaction
                // rolls back only that row, rows already copied stay, and the exception leaves
                // migrate before the legacy table is dropped.
                actualDatabase.beginTransaction()

                try {
                    if (cValues.size() > 0) {
                        // CONFLICT_REPLACE means a second legacy row with the same
                        // chapter_source_id overwrites the first, because it maps to the
                        // art_file_id primary key.
                        actualDatabase.insert("ArtFiles", SQLiteDatabase.CONFLICT_REPLACE, cValues)
                    }
                    actualDatabase.setTransactionSuccessful()
                } finally {
                    actualDatabase.endTransaction()
                    cValues.clear()
                }
            }
        }

        //drop old table
        legacyDatabase.execSQL("DROP TABLE IF EXISTS `$OLD_TABLE_NAME`")
    }

    /**
     * Appends the SQLite exception message to a fixed prefix naming this migration.
     */
    override fun migrationErrorMessage(e: SQLiteException): String =
        "Error while migration Art Files from ORMLite to Room.\n Message: ${e.message}"
}
