/*
 * Creates the analytic_cache table, with an autoincrementing id and non-null event, params,
 * event_date and analytic_type columns, as the schema step for version 3.
 */
package ru.calvovel.android.core.db.room.analytic.middleware.cache

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class CacheAnalyticMigration(logger: Logger) : BaseRoomMigration(logger = logger) {

    override val migrateVersion: Int = 3

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {

        // IF NOT EXISTS makes the step a no-op when the table already exists. INTEGER PRIMARY KEY
        // AUTOINCREMENT assigns a new, never-reused id when an insert passes NULL, as the DAO does
        // for id 0.
        val sql = "CREATE TABLE IF NOT EXISTS `analytic_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` TEXT NOT NULL, `params` TEXT NOT NULL, `event_date` INTEGER NOT NULL, `analytic_type` TEXT NOT NULL)"
        actualDatabase.execSQL(sql)
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        // Returns an empty message whatever the exception.
        return ""
    }

    override val invokesOnCreatingRoomDatabase: Boolean = false
}
