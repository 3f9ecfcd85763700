/*
 * Adds the nullable pickup_point_opening_hours text column to paper_order_details and builds the
 * message reported if that fails.
 */
package ru.calvovel.android.core.db.room.paperorderdetails

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration

class WelvoViaDetailsAddOpeningHoursMigration : BaseRoomMigration(0) {
    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // The column name must match position 12 in the insert statement of
        // WelvoViaDetailsDaoImplClosure.
        actualDatabase.execSQL(
            "ALTER TABLE paper_order_details ADD COLUMN pickup_point_opening_hours TEXT DEFAULT NULL"
        )
    }

    /**
     * The SQLite message is appended after the column name, so a failed run names both the column
     * and the cause; rows that existed before the migration read NULL here.
     */
    override fun migrationErrorMessage(e: SQLiteException): String =
        "Error while migration for table paper_order_details with create new column: pickup_point_opening_hours ${e.message}"

    companion object
}
