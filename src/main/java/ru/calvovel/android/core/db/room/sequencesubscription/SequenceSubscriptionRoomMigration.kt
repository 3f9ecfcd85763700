/*
 * Creates the sequence subscription table as migration version 63. Only the Room database is
 * written to, and the legacy database is never read. The column names come from the shared
 * constants, so the DAO queries and this schema stay in line.
 */
package ru.calvovel.android.core.db.room.sequencesubscription

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class SequenceSubscriptionRoomMigration(logger: Logger) : BaseRoomMigration(logger = logger) {
    override val migrateVersion: Int = 63

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets the step run on a database that already has the table without
        // failing. The id is the primary key, so each sequence has at most one row.
        actualDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS $SEQUENCE_SUBSCRIPTION_TABLE_NAME (" +
                    "`$COLUMN_SEQUENCE_ID` INTEGER NOT NULL PRIMARY KEY, " +
                    "`$COLUMN_SEQUENCE_NAME` TEXT NOT NULL" +
                    ")"
        )
    }

    /**
     * Appends the SQLite error text to the fixed message, so a log shows both.
     */
    override fun migrationErrorMessage(e: SQLiteException): String = "$MIGRATION_ERROR_MESSAGE ${e.message}"

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    companion object {
        private const val MIGRATION_ERROR_MESSAGE =
            "Error while creating SequenceSubscription database.\nMessage:"
    }
}
