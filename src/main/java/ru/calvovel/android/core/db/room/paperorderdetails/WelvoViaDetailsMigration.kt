/*
 * Creates the paper_order_details table as a Room migration step, with a fixed SQL statement run
 * on the new database. It also supplies the error text that the base class uses if the step fails.
 */
package ru.calvovel.android.core.db.room.paperorderdetails

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.calvovel.android.core.db.room.migration.BaseRoomMigration

class WelvoViaDetailsMigration : BaseRoomMigration(0) {
    /**
     * Only actualDatabase is written to. Because of IF NOT EXISTS, a second run leaves an existing
     * table unchanged.
     */
    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        actualDatabase.execSQL(
            """CREATE TABLE IF NOT EXISTS paper_order_details (
    id INTEGER NOT NULL PRIMARY KEY,
    created_at TEXT NOT NULL,
    status TEXT,
    pickup_point_id TEXT,
    pickup_point_name TEXT,
    address TEXT,
    delivery_at TEXT,
    pickup_expires_at TEXT,
    customer_full_name TEXT,
    customer_email TEXT,
    customer_phone TEXT,
    books_json TEXT NOT NULL
)""",
        )
    }

    /**
     * Appends the exception's string form after a line break.
     */
    override fun migrationErrorMessage(e: SQLiteException): String =
        "Error on creating art_paper_books \nMessage: $e"

    companion object
}
