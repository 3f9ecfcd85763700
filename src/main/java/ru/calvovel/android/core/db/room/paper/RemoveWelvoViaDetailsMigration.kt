/*
 * Drops the paper_order_details table as a schema migration step and builds the log text for a
 * failed attempt. The work runs through the SupportSQLiteDatabase handle, and the error text
 * embeds the SQLite exception message.
 */
package ru.calvovel.android.core.db.room.paper

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class RemoveWelvoViaDetailsMigration(logger: Logger) : BaseRoomMigration(0, logger) {
    override val migrateVersion: Int = 74

    override val invokesOnCreatingRoomDatabase: Boolean
        get() = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF EXISTS lets the statement succeed when the table is already gone, so running the step
        // a second time raises nothing.
        actualDatabase.execSQL("DROP TABLE IF EXISTS paper_order_details")
    }

    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while dropping paper_order_details table.\nMessage: ${e.message}"
    }
}
