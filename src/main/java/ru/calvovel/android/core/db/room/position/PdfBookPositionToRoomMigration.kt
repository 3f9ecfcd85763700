/*
 * Copies reading positions for PDF books from a legacy SQLiteDatabase table into a
 * pdf_book_position table in the Room database. migrate first creates the target table. Then, if
 * the legacy PdfSelectionNote table exists, it walks that table's rows with a cursor, keeps the
 * rows that pass the group and deleted test, renames their columns and inserts each kept row in
 * its own transaction. A single ContentValues is reused for every row and emptied after each
 * insert.
 */
package ru.calvovel.android.core.db.room.position

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class PdfBookPositionToRoomMigration(logger: Logger) :
    BaseRoomMigration(0, logger) {
    override val invokesOnCreatingRoomDatabase = true
    override val migrateVersion = 34

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // IF NOT EXISTS lets this step run on a database that already has the table. All six
        // columns are NOT NULL, which is why the copy below turns null strings into "".
        val sqlCreateTableQuery =
            "CREATE TABLE IF NOT EXISTS $TABLE_NAME (pdf_book_position_id TEXT NOT NULL, art_id INTEGER NOT NULL, page INTEGER NOT NULL, last_update TEXT NOT NULL, percent TEXT NOT NULL, synced_with_server INTEGER NOT NULL, PRIMARY KEY(pdf_book_position_id))"
        actualDatabase.execSQL(sqlCreateTableQuery)

        val tableName = "PdfSelectionNote"

        // When the legacy table is missing, migrate ends here and leaves the new table empty.
        if (legacyDatabase.isTableExists(tableName)) {
            // "group" is an SQL keyword, so that column is bracketed
            val query = "SELECT $SELECTION_ID, $SELECTION_ART_ID, $SELECTION_PAGE_NUMBER, $LAST_UPDATE, $PERCENT, [$SELECTION_GROUP], $SELECTION_ON_SERVER, $SELECTION_DELETED FROM $tableName"

            // use closes the cursor even if a read or an insert throws.
            legacyDatabase.rawQuery(query, null).use { cursor ->
                val values = ContentValues()
                while (cursor.moveToNext()) {
                    // Only rows whose group is 0 and that are not deleted are copied; for other rows
                    // values stays empty and the insert below is skipped.
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(SELECTION_GROUP)) == 0 &&
                        cursor.getInt(cursor.getColumnIndexOrThrow(SELECTION_DELETED)) == 0) {
                        // Example: a legacy row with _id "a1", hub_id 7, page_number 12, group 0
                        // and deleted 0 becomes a row with pdf_book_position_id "a1", art_id 7 and
                        // page 12.
                        values.put(TABLE_COLUMN_ID, cursor.getString(cursor.getColumnIndexOrThrow(SELECTION_ID)) ?: "")
                        values.put(ART_ID, cursor.getLong(cursor.getColumnIndexOrThrow(SELECTION_ART_ID)))
                        values.put(PAGE, cursor.getInt(cursor.getColumnIndexOrThrow(SELECTION_PAGE_NUMBER)))
                        values.put(TABLE_COLUMN_LAST_UPDATE, cursor.getString(cursor.getColumnIndexOrThrow(LAST_UPDATE)) ?: "")
                        values.put(TABLE_COLUMN_PERCENT, cursor.getString(cursor.getColumnIndexOrThrow(PERCENT)) ?: "")
                        values.put(SYNCED_WITH_SERVER, cursor.getInt(cursor.getColumnIndexOrThrow(SELECTION_ON_SERVER)))
                    }
                    if (values.size() > 0) {
                        actualDatabase.beginTransaction()
                        try {
                            // CONFLICT_REPLACE makes a later row with the same id overwrite the
                            // earlier one instead of failing the migration.
                            actualDatabase.insert(TABLE_NAME, SQLiteDatabase.CONFLICT_REPLACE, values)
                            actualDatabase.setTransactionSuccessful()
                        } finally {
                            actualDatabase.endTransaction()
                            // Clearing here lets the size check skip filtered rows. Without it, a
                            // skipped row would insert the previous row's values again.
                            values.clear()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the message from the target table name and the exception text.
     */
    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while creating table $TABLE_NAME.\nMessage: ${e.message}"
    }

    /**
     * The public constants name the legacy PdfSelectionNote columns. The private ones name the new
     * table and its columns.
     */
    companion object {
        const val SELECTION_ID = "_id"
        const val SELECTION_ART_ID = "hub_id"
        const val SELECTION_PAGE_NUMBER = "page_number"
        const val LAST_UPDATE = "last_update"
        const val PERCENT = "percent"
        const val SELECTION_GROUP = "group"
        const val SELECTION_ON_SERVER = "on_server"
        const val SELECTION_DELETED = "deleted"

        private const val TABLE_NAME = "pdf_book_position"
        private const val TABLE_COLUMN_ID = "pdf_book_position_id"
        private const val ART_ID = "art_id"
        private const val PAGE = "page"
        private const val TABLE_COLUMN_LAST_UPDATE = "last_update"
        private const val TABLE_COLUMN_PERCENT = "percent"
        private const val SYNCED_WITH_SERVER = "synced_with_server"
    }
}
