/*
 * Moves downloaded-book rows from a legacy SQLite table into the Room table downloaded_book. It
 * first creates the Room table if it is missing. Only when the legacy table exists does it read
 * every legacy row, copy each one with replace-on-conflict inserts and then drop the legacy table.
 * The legacy is_encrypted and is_fragment columns are optional, and both the select and the copied
 * values adapt to whichever of them exist. Any exception before the drop leaves the legacy table
 * in place.
 */
package ru.calvovel.android.core.db.room.downloadedbook

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class DownloadedBookToRoomMigration(
    logger: Logger
    ) : BaseRoomMigration(0, logger) {

    companion object {
        private const val tag = "DownloadedBookToRoomMigration"
    }

    override val invokesOnCreatingRoomDatabase: Boolean = true

    override fun migrationErrorMessage(e: SQLiteException): String = "Error while migration for table downloaded_book\nMessage: ${e.message}"

    override val migrateVersion: Int = 52

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        logger.d(tag, "Start")

        // Column names match those the DAO binds and reads; NOT NULL DEFAULT 0 on the flags fills
        // them when a legacy column is absent.
        actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS downloaded_book (downloaded_book_id INTEGER NOT NULL, added_date TEXT DEFAULT NULL, is_encrypted INTEGER NOT NULL DEFAULT 0, is_fragment INTEGER NOT NULL DEFAULT 0, parent_webtoon_id INTEGER DEFAULT NULL, PRIMARY KEY(downloaded_book_id))")

        val isLegacyTableExist = legacyDatabase.isTableExists(LegacyOrmLiteDownloadedBookConstants.OLD_TABLE_NAME)
        logger.d(tag, "IsLegacyTableExist : $isLegacyTableExist")
        if (isLegacyTableExist) {
            // The legacy table may lack these columns, and naming a missing column in the select
            // would make the query throw.
            val isEncryptedOldColumnExist = DatabaseHelper.isFieldExist(
                legacyDatabase,
                LegacyOrmLiteDownloadedBookConstants.OLD_TABLE_NAME,
                LegacyOrmLiteDownloadedBookConstants.OLD_COLUMN_IS_ENCRYPTED
            )
            val isFragmentOldColumnExist = DatabaseHelper.isFieldExist(
                legacyDatabase,
                LegacyOrmLiteDownloadedBookConstants.OLD_TABLE_NAME,
                LegacyOrmLiteDownloadedBookConstants.OLD_COLUMN_IS_FRAGMENT
            )
            // With both optional columns present this builds SELECT _id, added_date,
            // parent_webtoon_id ,is_encrypted ,is_fragment FROM DownloadedBookId; the leading
            // commas keep the list valid when either column is skipped.
            val query = buildString {
                append("SELECT ${LegacyOrmLiteDownloadedBookConstants.OLD_COLUMN_ID},")
                append(" ${LegacyOrmLiteDownloadedBookConstants.OLD_COLUMN_ADDED_DATE},")
                append(" ${LegacyOrmLiteDownloadedBookConstants.OLD_COLUMN_PARENT_WEBTOON_ID} ")
                if (isEncryptedOldColumnExist)
                    append(",${LegacyOrmLiteDownloadedBookConstants.OLD_COLUMN_IS_ENCRYPTED} ")
                if (isFragmentOldColumnExist)
                    append(",${LegacyOrmLiteDownloadedBookConstants.OLD_COLUMN_IS_FRAGMENT} ")
                append("FROM ${LegacyOrmLiteDownloadedBookConstants.OLD_TABLE_NAME}")
            }
            legacyDatabase.rawQuery(query, null).use { cursor ->
                val values = ContentValues()
                while (cursor.moveToNext()) {
                    values.put("downloaded_book_id",
                        cursor.getLong(cursor.getColumnIndexOrThrow(LegacyOrmLiteDownloadedBookConstants.OLD_COLUMN_ID))
                    )
                    values.put("added_date",
                        cursor.getString(cursor.getColumnIndexOrThrow(LegacyOrmLiteDownloadedBookConstants.OLD_COLUMN_ADDED_DATE))
                    )

                    // getColumnIndex returns -1 when the column was not selected, so the key is
                    // left out and the table default 0 applies; a stored NULL also becomes 0 to
                    // satisfy NOT NULL.
                    val isEncryptedColumnIndex = cursor.getColumnIndex(LegacyOrmLiteDownloadedBookConstants.OLD_COLUMN_IS_ENCRYPTED)
                    if (isEncryptedColumnIndex != -1) {
                        values.put("is_encrypted",
                            if (cursor.isNull(isEncryptedColumnIndex)) 0
                            else cursor.getInt(isEncryptedColumnIndex)
                        )
                    }

                    val isFragmentColumnIndex = cursor.getColumnIndex(LegacyOrmLiteDownloadedBookConstants.OLD_COLUMN_IS_FRAGMENT)
                    if (isFragmentColumnIndex != -1) {
                        values.put("is_fragment",
                            if (cursor.isNull(isFragmentColumnIndex)) 0
                            else cursor.getInt(isFragmentColumnIndex)
                        )
                    }

                    // Unlike the flags, this column must be present (getColumnIndexOrThrow), and a
                    // NULL parent stays NULL.
                    val parentWebtoonIdColumnIndex = cursor.getColumnIndexOrThrow(LegacyOrmLiteDownloadedBookConstants.OLD_COLUMN_PARENT_WEBTOON_ID)
                    values.put("parent_webtoon_id",
                        if (cursor.isNull(parentWebtoonIdColumnIndex)) null
                        else cursor.getLong(parentWebtoonIdColumnIndex)
                    )
                    if (values.size() > 0) {
                        // Each row is inserted in its own transaction, and CONFLICT_REPLACE
                        // overwrites a row with the same id instead of failing.
                        actualDatabase.beginTransaction()
                        try {
                            actualDatabase.insert("downloaded_book", SQLiteDatabase.CONFLICT_REPLACE, values)
                            actualDatabase.setTransactionSuccessful()
                        } finally {
                            actualDatabase.endTransaction()
                            // Clearing in finally makes each row start from empty values, even if
                            // the insert throws.
                            values.clear()
                        }
                    }
                }
            }

            logger.d(tag, "Success migrate data")

            // Runs only after every row is copied; an exception earlier skips it and keeps the
            // legacy data.
            legacyDatabase.execSQL("DROP TABLE IF EXISTS `${LegacyOrmLiteDownloadedBookConstants.OLD_TABLE_NAME}`")

            logger.d(tag, "Success drop legacy table")
        }
        logger.d(tag, "End")
    }

}
