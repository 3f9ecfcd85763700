/*
 * Adds a nullable pickup_point_opening_hours TEXT column to paper_order_details with one ALTER
 * TABLE statement.
 */
package ru.calvovel.android.core.db.room.paper

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

/**
 * Version 55 places this after the table's creation at 45. The rebuild at 64 selects this column,
 * so it depends on this change having run.
 */
class WelvoViaDetailsAddOpeningHoursMigration(
    logger: Logger
) : BaseRoomMigration(logger = logger) {
    override val migrateVersion: Int = 55

    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while migration for table $PAPER_ORDER_DETAILS_TABLE_NAME with create new column: $PAPER_ORDER_DETAILS_PICKUP_POINT_OPENING_HOURS $e"
    }

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // Rows already stored read NULL here, as do new rows that omit the column.
        actualDatabase.execSQL(
            """
            ALTER TABLE $PAPER_ORDER_DETAILS_TABLE_NAME ADD COLUMN $PAPER_ORDER_DETAILS_PICKUP_POINT_OPENING_HOURS TEXT DEFAULT NULL
            """.trimIndent()
        )
    }

    companion object
}
