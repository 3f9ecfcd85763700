/*
 * Creates the paper_order_details table in its first layout with a single CREATE TABLE on
 * actualDatabase. Later migrations add retail_number, cancellation_available and
 * pickup_point_opening_hours. The rebuild at version 64 removes customer_phone, so the current
 * table differs from the one created here.
 */
package ru.calvovel.android.core.db.room.paper

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class WelvoViaDetailsMigration(
    logger: Logger
) : BaseRoomMigration(logger = logger) {
    override val migrateVersion: Int = 45

    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error on creating paper_order_details \nMessage: $e"
    }

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // IF NOT EXISTS makes the statement do nothing when a table of this name is present,
        // whatever its columns. Besides id, created_at and books_json are the only NOT NULL
        // columns, so an order row needs values for those three.
        actualDatabase.execSQL(
            """
            CREATE TABLE IF NOT EXISTS $PAPER_ORDER_DETAILS_TABLE_NAME (
                $PAPER_ORDER_DETAILS_ID INTEGER NOT NULL PRIMARY KEY,
                $PAPER_ORDER_DETAILS_CREATED_AT TEXT NOT NULL,
                $PAPER_ORDER_DETAILS_STATUS TEXT,
                $PAPER_ORDER_DETAILS_PICKUP_POINT_ID TEXT,
                $PAPER_ORDER_DETAILS_PICKUP_POINT_NAME TEXT,
                $PAPER_ORDER_DETAILS_ADDRESS TEXT,
                $PAPER_ORDER_DETAILS_DELIVERY_AT TEXT,
                $PAPER_ORDER_DETAILS_PICKUP_EXPIRES_AT TEXT,
                $PAPER_ORDER_DETAILS_CUSTOMER_FULL_NAME TEXT,
                $PAPER_ORDER_DETAILS_CUSTOMER_EMAIL TEXT,
                $PAPER_ORDER_DETAILS_CUSTOMER_PHONE TEXT,
                $PAPER_ORDER_DETAILS_BOOKS_JSON TEXT NOT NULL
            )
            """.trimIndent()
        )
    }

    companion object
}
