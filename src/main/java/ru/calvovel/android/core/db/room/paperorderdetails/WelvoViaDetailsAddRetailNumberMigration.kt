/*
 * Adds the retail_number integer column to paper_order_details, filling existing rows with 0, and
 * builds the message reported if that fails.
 */
package ru.calvovel.android.core.db.room.paperorderdetails

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration

class WelvoViaDetailsAddRetailNumberMigration : BaseRoomMigration(0) {
    /**
     * Without DEFAULT 0, SQLite would reject adding a NOT NULL column to a table that already has
     * rows.
     */
    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // The column name must match position 2 in the insert statement of
        // WelvoViaDetailsDaoImplClosure.
        actualDatabase.execSQL(
            "ALTER TABLE paper_order_details ADD COLUMN retail_number INTEGER NOT NULL DEFAULT 0"
        )
    }

    override fun migrationErrorMessage(e: SQLiteException): String =
        "Error while migration for table paper_order_details with create new column: retail_number ${e.message}"

    companion object
}
