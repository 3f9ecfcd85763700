/*
 * Adds the cancellation_available column to paper_order_details with one ALTER TABLE statement. It
 * runs against the table created by WelvoViaDetailsMigration, and the rebuild at version 64
 * carries the column over.
 */
package ru.calvovel.android.core.db.room.paper

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

/**
 * Add [PAPER_ORDER_DETAILS_CANCELLATION_AVAILABLE] flag to understand whether user is allowed
 * to cancel selected order.
 */
class WelvoViaDetailsAddCancellationAvailableMigration(
    logger: Logger,
) : BaseRoomMigration(logger = logger) {
    /**
     * Runs after WelvoViaDetailsMigration (45), which creates the table being altered.
     */
    override val migrateVersion: Int = 46

    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while migration for table $PAPER_ORDER_DETAILS_TABLE_NAME with create new column: $PAPER_ORDER_DETAILS_CANCELLATION_AVAILABLE $e"
    }

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given. With DEFAULT
        // 0, every order already stored reads 0, and rows inserted later without a value also get
        // 0.
        actualDatabase.execSQL(
            """
            ALTER TABLE $PAPER_ORDER_DETAILS_TABLE_NAME ADD COLUMN ${PAPER_ORDER_DETAILS_CANCELLATION_AVAILABLE} INTEGER NOT NULL DEFAULT 0
            """.trimIndent()
        )
    }

    companion object
}
