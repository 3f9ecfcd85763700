/*
 * Removes the customer_phone column from paper_order_details by rebuilding the table. A temp table
 * with every other column is created, all rows are copied into it, the original is dropped, and
 * the temp table takes its name. The four statements must run in that order, since the copy reads
 * the original and the rename needs its name to be free. The temp layout carries the columns added
 * at versions 46, 51 and 55, so the source must already have them or the copy's SELECT fails.
 */
package ru.calvovel.android.core.db.room.paper

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

/**
 * This migration can be treated as a mechanism for re-creating the [PAPER_ORDER_DETAILS_TABLE_NAME] table
 * without the customer_phone column.
 */
class WelvoViaDetailsRemovePhoneMigration(
    logger: Logger,
) : BaseRoomMigration(logger = logger) {
    override val migrateVersion: Int = 64

    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "$ERROR_MSG $e"
    }

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // retail_number and cancellation_available are declared NOT NULL without the DEFAULT 0
        // they had when added, so after the rename every insert must supply them. The copied
        // values are never null, because the source columns were NOT NULL.
        actualDatabase.execSQL(
            """
            CREATE TABLE IF NOT EXISTS $TEMP_TABLE_NAME (
                $PAPER_ORDER_DETAILS_ID INTEGER NOT NULL PRIMARY KEY,
                $PAPER_ORDER_DETAILS_RETAIL_NUMBER INTEGER NOT NULL,
                $PAPER_ORDER_DETAILS_CREATED_AT TEXT NOT NULL,
                $PAPER_ORDER_DETAILS_STATUS TEXT,
                $PAPER_ORDER_DETAILS_PICKUP_POINT_ID TEXT,
                $PAPER_ORDER_DETAILS_PICKUP_POINT_NAME TEXT,
                $PAPER_ORDER_DETAILS_ADDRESS TEXT,
                $PAPER_ORDER_DETAILS_DELIVERY_AT TEXT,
                $PAPER_ORDER_DETAILS_PICKUP_EXPIRES_AT TEXT,
                $PAPER_ORDER_DETAILS_CUSTOMER_FULL_NAME TEXT,
                $PAPER_ORDER_DETAILS_CUSTOMER_EMAIL TEXT,
                $PAPER_ORDER_DETAILS_BOOKS_JSON TEXT NOT NULL,
                $PAPER_ORDER_DETAILS_CANCELLATION_AVAILABLE INTEGER NOT NULL,
                $PAPER_ORDER_DETAILS_PICKUP_POINT_OPENING_HOURS TEXT
            )
            """.trimIndent()
        )

        // Both lists name columns explicitly, so the temp table's column order, with retail_number
        // second, need not match the source's order. An empty source copies zero rows, and the
        // drop and rename still run.
        actualDatabase.execSQL(
            """
            INSERT INTO $TEMP_TABLE_NAME (
                $PAPER_ORDER_DETAILS_ID,
                $PAPER_ORDER_DETAILS_RETAIL_NUMBER,
                $PAPER_ORDER_DETAILS_CREATED_AT,
                $PAPER_ORDER_DETAILS_STATUS,
                $PAPER_ORDER_DETAILS_PICKUP_POINT_ID,
                $PAPER_ORDER_DETAILS_PICKUP_POINT_NAME,
                $PAPER_ORDER_DETAILS_ADDRESS,
                $PAPER_ORDER_DETAILS_DELIVERY_AT,
                $PAPER_ORDER_DETAILS_PICKUP_EXPIRES_AT,
                $PAPER_ORDER_DETAILS_CUSTOMER_FULL_NAME,
                $PAPER_ORDER_DETAILS_CUSTOMER_EMAIL,
                $PAPER_ORDER_DETAILS_BOOKS_JSON,
                $PAPER_ORDER_DETAILS_CANCELLATION_AVAILABLE,
                $PAPER_ORDER_DETAILS_PICKUP_POINT_OPENING_HOURS
            )
            SELECT
                $PAPER_ORDER_DETAILS_ID,
                $PAPER_ORDER_DETAILS_RETAIL_NUMBER,
                $PAPER_ORDER_DETAILS_CREATED_AT,
                $PAPER_ORDER_DETAILS_STATUS,
                $PAPER_ORDER_DETAILS_PICKUP_POINT_ID,
                $PAPER_ORDER_DETAILS_PICKUP_POINT_NAME,
                $PAPER_ORDER_DETAILS_ADDRESS,
                $PAPER_ORDER_DETAILS_DELIVERY_AT,
                $PAPER_ORDER_DETAILS_PICKUP_EXPIRES_AT,
                $PAPER_ORDER_DETAILS_CUSTOMER_FULL_NAME,
                $PAPER_ORDER_DETAILS_CUSTOMER_EMAIL,
                $PAPER_ORDER_DETAILS_BOOKS_JSON,
                $PAPER_ORDER_DETAILS_CANCELLATION_AVAILABLE,
                $PAPER_ORDER_DETAILS_PICKUP_POINT_OPENING_HOURS
            FROM $PAPER_ORDER_DETAILS_TABLE_NAME
            """.trimIndent()
        )

        // Any customer_phone values are lost here, since the copy did not carry them.
        actualDatabase.execSQL("DROP TABLE $PAPER_ORDER_DETAILS_TABLE_NAME")

        actualDatabase.execSQL("ALTER TABLE $TEMP_TABLE_NAME RENAME TO $PAPER_ORDER_DETAILS_TABLE_NAME")
    }

    private companion object {
        /**
         * Resolves to paper_order_details_temp, a name that exists only between the first
         * statement and the final rename.
         */
        const val TEMP_TABLE_NAME = "${PAPER_ORDER_DETAILS_TABLE_NAME}_temp"
        const val ERROR_MSG = "Error while migration for table $PAPER_ORDER_DETAILS_TABLE_NAME with delete customer_phone column"
    }
}
