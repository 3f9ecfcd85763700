/*
 * Copies news rows from the legacy ORMLite News table into the Room news table, then empties the
 * legacy table. Each legacy row is read through a cursor, mapped into ContentValues under the Room
 * column names, and inserted with replace-on-conflict in its own transaction. The legacy _id
 * becomes internal_id and news_url becomes url, while the Room id column is left unset. When the
 * legacy table is absent, nothing runs.
 */
package ru.calvovel.android.core.db.room.news

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class NewsRoomMigration(
    logger: Logger
) : BaseRoomMigration(
    logger = logger
) {
    override val migrateVersion: Int = 1
    override val invokesOnCreatingRoomDatabase: Boolean = true

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while migration News from ORMLite to Room.\nMessage: ${e.message}"
    }

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // When the legacy table is missing, the whole block is skipped, including the final
        // delete.
        if (legacyDatabase.isTableExists(NEWS_OLD_ORMLITE_TABLE_NAME)) {

            val selectQuery = "SELECT _id, date, type, text, ticket_id, spam_pack_id, news_url, opened FROM $NEWS_OLD_ORMLITE_TABLE_NAME"

            legacyDatabase.rawQuery(selectQuery, null).use { c ->
                val contentValues = ContentValues()
                while (c.moveToNext()) {
                    // The legacy key is kept as internal_id text, and the Room id column is not
                    // written.
                    contentValues.put(
                        "internal_id",
                        c.getString(c.getColumnIndexOrThrow("_id"))
                    )
                    contentValues.put("date", c.getString(c.getColumnIndexOrThrow("date")))
                    contentValues.put("type", c.getString(c.getColumnIndexOrThrow("type")))
                    contentValues.put("text", c.getString(c.getColumnIndexOrThrow("text")))
                    contentValues.put(
                        "ticket_id", c.getLong(
                            c.getColumnIndexOrThrow("ticket_id")
                        )
                    )
                    contentValues.put(
                        "spam_pack_id",
                        c.getString(c.getColumnIndexOrThrow("spam_pack_id"))
                    )
                    contentValues.put(
                        "url",
                        c.getString(c.getColumnIndexOrThrow("news_url"))
                    )
                    contentValues.put(
                        "opened",
                        c.getInt(c.getColumnIndexOrThrow("opened"))
                    )

                    // Each row commits separately, so an exception from an insert rolls back only
                    // that row, stops the loop and leaves earlier rows in Room.
                    actualDatabase.beginTransaction()
                    try {
                        if (contentValues.size() > 0) {
                            actualDatabase.insert(NEWS_TABLE_NAME, SQLiteDatabase.CONFLICT_REPLACE, contentValues)
                        }
                        actualDatabase.setTransactionSuccessful()
                    } finally {
                        actualDatabase.endTransaction()
                        contentValues.clear()
                    }
                }
            }
            // Deletes every legacy row but keeps the table, so a later run finds the table present
            // with nothing to copy.
            legacyDatabase.delete(NEWS_OLD_ORMLITE_TABLE_NAME, null, null)
        }
    }

}
