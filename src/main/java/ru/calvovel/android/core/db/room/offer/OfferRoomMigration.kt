/*
 * Copies offer rows from the legacy ORMLite database into a Room `offers` table as step 12.
 * `migrate` first creates the Room table. It returns early when the legacy database has no offers
 * table. Otherwise it reads every legacy row, inserts each one into Room in its own transaction,
 * and finally empties the legacy table. `migrationErrorMessage` builds the text reported for an
 * `SQLiteException`.
 */
package ru.calvovel.android.core.db.room.offer

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class OfferRoomMigration(logger: Logger) : BaseRoomMigration(logger = logger, invokesOnCreatingRoomDatabase = false) {

    override val migrateVersion: Int = 12

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets the table be created even when there is nothing to copy, and it does
        // not fail if the table is already there; the first six columns are NOT NULL, the rest
        // nullable.
        actualDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS `${OfferConstants.TABLE_NAME}`" +
                    " (`${OfferConstants.COLUMN_ID}` INTEGER NOT NULL," +
                    " `${OfferConstants.COLUMN_CAMPAIGN}` INTEGER NOT NULL," +
                    " `${OfferConstants.COLUMN_ADDED}` TEXT NOT NULL," +
                    " `${OfferConstants.COLUMN_VALID_TILL_TIMESTAMP}` INTEGER NOT NULL," +
                    " `${OfferConstants.COLUMN_VIEWS_COUNT}` INTEGER NOT NULL," +
                    " `${OfferConstants.COLUMN_CLASS}` INTEGER NOT NULL," +
                    " `${OfferConstants.COLUMN_XML}` TEXT," +
                    " `${OfferConstants.COLUMN_PRICE}` FLOAT," +
                    " `${OfferConstants.COLUMN_LAST_VIEW_TIMESTAMP}` INTEGER," +
                    " `${OfferConstants.COLUMN_BELVEREX}` TEXT," +
                    " PRIMARY KEY(`${OfferConstants.COLUMN_ID}`))"
        )

        // Without a legacy offers table, the Room table is left created but empty.
        if (!legacyDatabase.isTableExists(OfferConstants.TABLE_NAME)) {
            return
        }

        val allOffersCursor: Cursor = legacyDatabase.rawQuery(
            "SELECT * FROM ${OfferConstants.OLD_ORMLITE_OFFER_TABLE_NAME}",
            null
        )

        allOffersCursor.use {
            // One ContentValues is reused for all rows; clearing it in `finally` after each insert
            // keeps one row's values out of the next.
            val cv = ContentValues()
            while (it.moveToNext()) {
                // `getColumnIndexOrThrow` throws IllegalArgumentException if the legacy table
                // lacks a named column, which ends the copy before the legacy delete runs.
                cv.put(OfferConstants.COLUMN_ID, it.getLong(it.getColumnIndexOrThrow(OfferConstants.OLD_COLUMN_OFFER_ID)))
                cv.put(OfferConstants.COLUMN_CAMPAIGN, it.getInt(it.getColumnIndexOrThrow(OfferConstants.OLD_COLUMN_OFFER_CAMPAIGN)))
                cv.put(OfferConstants.COLUMN_ADDED, it.getString(it.getColumnIndexOrThrow(OfferConstants.OLD_COLUMN_OFFER_ADDED)))
                cv.put(OfferConstants.COLUMN_VALID_TILL_TIMESTAMP, it.getLong(it.getColumnIndexOrThrow(OfferConstants.OLD_COLUMN_OFFER_VALID_TILL_TIMESTAMP)))
                cv.put(OfferConstants.COLUMN_VIEWS_COUNT, it.getLong(it.getColumnIndexOrThrow(OfferConstants.OLD_COLUMN_OFFER_VIEWS_COUNT)))
                cv.put(OfferConstants.COLUMN_CLASS, it.getInt(it.getColumnIndexOrThrow(OfferConstants.OLD_COLUMN_OFFER_CLASS)))
                cv.put(OfferConstants.COLUMN_XML, it.getString(it.getColumnIndexOrThrow(OfferConstants.OLD_COLUMN_OFFER_XML)))
                // getFloat and getLong return 0 for a NULL value, so the nullable price and
                // last-view columns are checked for NULL first and keep it.
                val priceIndex = it.getColumnIndexOrThrow(OfferConstants.OLD_COLUMN_OFFER_PRICE)
                cv.put(OfferConstants.COLUMN_PRICE, if (it.isNull(priceIndex)) null else it.getFloat(priceIndex))
                val lastViewIndex = it.getColumnIndexOrThrow(OfferConstants.OLD_COLUMN_LAST_VIEW_TIMESTAMP)
                cv.put(OfferConstants.COLUMN_LAST_VIEW_TIMESTAMP, if (it.isNull(lastViewIndex)) null else it.getLong(lastViewIndex))
                cv.put(OfferConstants.COLUMN_BELVEREX, it.getString(it.getColumnIndexOrThrow(OfferConstants.OLD_COLUMN_BELVEREX)))

                // Each row gets its own transaction, so a failing insert rolls back only that row,
                // while rows already inserted stay committed.
                actualDatabase.beginTransaction()
                try {
                    if (cv.size() > 0) {
                        // CONFLICT_REPLACE makes a row with an existing id overwrite the earlier
                        // one, so duplicate ids keep the last row read.
                        actualDatabase.insert(OfferConstants.TABLE_NAME, SQLiteDatabase.CONFLICT_REPLACE, cv)
                    }
                    actualDatabase.setTransactionSuccessful()
                } finally {
                    actualDatabase.endTransaction()
                    cv.clear()
                }
            }
        }

        // A null WHERE clause deletes all rows but keeps the table. This line runs only after the
        // cursor loop finishes and `use` closes the cursor, so an exception during the copy leaves
        // the legacy rows in place.
        legacyDatabase.delete(OfferConstants.OLD_ORMLITE_OFFER_TABLE_NAME, null, null)
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while migration Offer from ORMLite to Room.\nMessage: ${e.message}"
    }
}
