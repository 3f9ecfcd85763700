/*
 * Copies author subscriptions from a legacy SQLite table into the Room table `authorSubscription`
 * as one migration step. migrate first creates the target table if it is missing. Only when the
 * old table exists does it read each legacy row, replace nulls with empty strings and insert the
 * row with replace-on-conflict, so when two rows share an `_id` the last one read wins. After
 * copying, it deletes every row of the old table but keeps the table itself. migrationErrorMessage
 * builds the error text for an SQLiteException from a fixed prefix and the exception message.
 */
package ru.calvovel.android.core.db.room.authorsubscription

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class AuthSubscriptionRoomMigration(
    logger: Logger
) : BaseRoomMigration(
    legacyDatabaseAccessFlags = 0,
    logger = logger
) {

    private companion object {
        const val MIGRATION_ERROR_MESSAGE = "Error while creating AuthSubscription database.\nMessage:"
    }

    override val migrateVersion: Int = 17

    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this statement run without error when the table is already present;
        // the columns are NOT NULL, which is why nulls are replaced below.
        val creatingAuthSubscriptionTableSql = "CREATE TABLE IF NOT EXISTS $AUTHOR_SUBSCRIPTION_TABLE_NAME " +
                "(`$COLUMN_AUTHOR_ID` TEXT NOT NULL PRIMARY KEY, `$COLUMN_AUTHOR_NAME` TEXT NOT NULL, `$COLUMN_AUTHOR_SUBSCRIPTION_TYPE` TEXT NOT NULL)"
        actualDatabase.execSQL(creatingAuthSubscriptionTableSql)
        if (legacyDatabase.isTableExists(OLD_AUTHOR_SUBSCRIPTION_TABLE_NAME)) {
            // One ContentValues object is reused for every row and cleared in the finally block,
            // so no value from one row carries into the next.
            val contentValues = ContentValues()
            legacyDatabase.rawQuery("SELECT * FROM $OLD_AUTHOR_SUBSCRIPTION_TABLE_NAME", null).use { cursor ->
                while (cursor.moveToNext()) {
                    // A null value becomes an empty string, but a column missing from the legacy
                    // table makes getColumnIndexOrThrow throw.
                    val collectionId = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_AUTHOR_ID)) ?: ""
                    contentValues.put(COLUMN_AUTHOR_ID, collectionId)
                    val authorName = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_AUTHOR_NAME)) ?: ""
                    contentValues.put(COLUMN_AUTHOR_NAME, authorName)
                    val subscriptionType = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_AUTHOR_SUBSCRIPTION_TYPE)) ?: ""
                    contentValues.put(COLUMN_AUTHOR_SUBSCRIPTION_TYPE, subscriptionType)
                    // Each row gets its own transaction; if the insert throws,
                    // setTransactionSuccessful is skipped, endTransaction rolls back that row, and
                    // the exception leaves migrate.
                    actualDatabase.beginTransaction()
                    try {
                        if (contentValues.size() > 0) {
                            actualDatabase.insert(AUTHOR_SUBSCRIPTION_TABLE_NAME, SQLiteDatabase.CONFLICT_REPLACE, contentValues)
                        }
                        actualDatabase.setTransactionSuccessful()
                    } finally {
                        actualDatabase.endTransaction()
                        contentValues.clear()
                    }
                }
            }
            // A null where-clause removes all rows; this runs only after the loop finishes, so a
            // throw above leaves the legacy rows in place.
            legacyDatabase.delete(OLD_AUTHOR_SUBSCRIPTION_TABLE_NAME, null, null)
        }
    }

    /**
     * For an exception whose message is "no such table", the result is the prefix, a newline, then
     * "Message: no such table".
     */
    override fun migrationErrorMessage(e: SQLiteException) = "$MIGRATION_ERROR_MESSAGE ${e.message}"
}
