/*
 * Adds a retail_number INTEGER column to paper_order_details with one ALTER TABLE statement.
 */
package ru.calvovel.android.core.db.room.paper

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

/**
 * Add [PAPER_ORDER_DETAILS_RETAIL_NUMBER] to description of paper order.
 */
class WelvoViaDetailsAddRetailNumberMigration(
    logger: Logger
) : BaseRoomMigration(logger = logger) {
    override val migrateVersion: Int = 51

    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while migration for table $PAPER_ORDER_DETAILS_TABLE_NAME with create new column: $PAPER_ORDER_DETAILS_RETAIL_NUMBER $e"
    }

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // SQLite's ADD COLUMN needs DEFAULT 0 to accept NOT NULL, so every order stored before
        // this migration carries 0 as its retail number until it is rewritten. The column is
        // appended at the end here. The rebuild at version 64 moves it to second place, which does
        // no harm since that copy names its columns.
        actualDatabase.execSQL(
            """
            ALTER TABLE $PAPER_ORDER_DETAILS_TABLE_NAME ADD COLUMN ${PAPER_ORDER_DETAILS_RETAIL_NUMBER} INTEGER NOT NULL DEFAULT 0
            """.trimIndent()
        )
    }

    companion object
}
