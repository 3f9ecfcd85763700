/*
 * Copies PDF bookmarks from a legacy SQLite table into the Room pdf_bookmark table. migrate first
 * creates pdf_bookmark if it is absent. When the legacy PdfSelectionNote table exists, it reads
 * all of that table's rows, inserts only those whose group column is 1, each in its own
 * transaction, and finally drops the legacy table.
 */
package ru.calvovel.android.core.db.room.bookmark.pdf

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

@Suppress("ktlint")
public class PdfBookmarkToRoomMigration(
  logger: Logger,
) : BaseRoomMigration(0, logger) {
  override val migrateVersion: Int = 34

  override val invokesOnCreatingRoomDatabase: Boolean = true

  override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
    // The columns match those the Room entity's insert adapter writes. IF NOT EXISTS lets this run
    // against a database that already has the table.
    actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS pdf_bookmark (pdf_bookmark_id TEXT NOT NULL, art_id INTEGER NOT NULL, page INTEGER NOT NULL, last_update TEXT NOT NULL, percent TEXT NOT NULL, synced_with_server INTEGER NOT NULL, is_marked_as_need_to_delete INTEGER NOT NULL, PRIMARY KEY(pdf_bookmark_id))")
    if (legacyDatabase.isTableExists("PdfSelectionNote")) {
      val cursor = legacyDatabase.rawQuery("SELECT _id, hub_id, page_number, last_update, percent, [group], on_server, deleted FROM PdfSelectionNote",
          null)
      val values = ContentValues()
      cursor.use {
        while (cursor.moveToNext()) {
          // Rows with any other group value leave values empty and are skipped by the size check
          // below. group is bracketed in the SELECT because it is an SQL keyword.
          if (cursor.getInt(cursor.getColumnIndexOrThrow("group")) == 1) {
            // NULL text in the legacy row becomes an empty string because the new columns are NOT
            // NULL.
            val pdfBookmarkId = cursor.getString(cursor.getColumnIndexOrThrow("_id")) ?: ""
            values.put("pdf_bookmark_id", pdfBookmarkId)
            values.put("art_id", cursor.getLong(cursor.getColumnIndexOrThrow("hub_id")))
            values.put("page", cursor.getInt(cursor.getColumnIndexOrThrow("page_number")))
            val lastUpdate = cursor.getString(cursor.getColumnIndexOrThrow("last_update")) ?: ""
            values.put("last_update", lastUpdate)
            val percent = cursor.getString(cursor.getColumnIndexOrThrow("percent")) ?: ""
            values.put("percent", percent)
            values.put("synced_with_server", cursor.getInt(cursor.getColumnIndexOrThrow("on_server")))
            values.put("is_marked_as_need_to_delete", cursor.getInt(cursor.getColumnIndexOrThrow("deleted")))
          }
          if (values.size() > 0) {
            actualDatabase.beginTransaction()
            try {
              actualDatabase.insert("pdf_bookmark", 5, values)
              actualDatabase.setTransactionSuccessful()
            } finally {
              actualDatabase.endTransaction()
              // Clearing in finally keeps one row's values from carrying into the next, even if an
              // insert throws.
              values.clear()
            }
          }
        }
      }
      // The legacy table is dropped only after every row has been read and copied; an exception
      // above leaves it in place.
      legacyDatabase.execSQL("DROP TABLE IF EXISTS `PdfSelectionNote`")
    }
  }

  override fun migrationErrorMessage(e: SQLiteException): String =
      "Error while creating table pdf_bookmark.\nMessage: ${e.message}"

  companion object {
  }
}
