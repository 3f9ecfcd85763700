/*
 * Adds a non-null subscription_status text column to litres_analytic as the schema step for
 * version 11, with no check for whether the column already exists.
 */
package ru.calvovel.android.core.db.room.analytic

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class LitresAnalyticRoomMigrationSubscriptionStatus(
    logger: Logger
) : BaseRoomMigration(logger = logger) {

    override val migrateVersion: Int = 11

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // NOT NULL on an added column needs a default for existing rows, hence the DEFAULT clause.
        // Run against a table that already has the column, SQLite raises SQLiteException, which
        // migrationErrorMessage turns into text.
        val sql = "ALTER TABLE litres_analytic ADD COLUMN subscription_status TEXT DEFAULT false NOT NULL;"
        actualDatabase.execSQL(sql)
    }
    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while migration LitRes Analytic [subscription_status] to litres_analytic table (Room).\nMessage: ${e.message}"
    }

    override val invokesOnCreatingRoomDatabase: Boolean = false
}
