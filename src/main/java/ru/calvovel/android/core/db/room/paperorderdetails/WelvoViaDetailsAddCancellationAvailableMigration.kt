/*
 * Adds the cancellation_available column to paper_order_details and builds the message reported if
 * that fails.
 */
package ru.calvovel.android.core.db.room.paperorderdetails

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration

class WelvoViaDetailsAddCancellationAvailableMigration : BaseRoomMigration(0) {
    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // SQLite accepts a new NOT NULL column only with a default, so every existing row reads 0,
        // the value the insert adapter binds for false.
        actualDatabase.execSQL(
            "ALTER TABLE paper_order_details ADD COLUMN cancellation_available INTEGER NOT NULL DEFAULT 0"
        )
    }

    override fun migrationErrorMessage(e: SQLiteException): String =
        "Error while migration for table paper_order_details with create new column: cancellation_available ${e.message}"

    companion object
}
