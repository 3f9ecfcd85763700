/*
 * Adds an integer is_tester column to the user table, with a default of 0, but only when the table
 * does not already have it. It also builds the error text for a SQLite failure during this step.
 */
package ru.calvovel.android.core.db.room.profile

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class UserAddIsTesterColumnMigration(logger: Logger) :
    BaseRoomMigration(logger = logger) {

    override val migrateVersion = 67

    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrate(
        legacyDatabase: SQLiteDatabase,
        actualDatabase: SupportSQLiteDatabase
    ) {
        // The check lets the step run against a table that already has the column, where a second
        // ADD COLUMN with the same name would raise SQLiteException.
        if (!DatabaseHelper.isFieldExist(actualDatabase, "user", "is_tester")) {
            // SQLite needs a non-null default to add a NOT NULL column, so every existing row gets
            // 0.
            actualDatabase.execSQL("ALTER TABLE user ADD COLUMN is_tester INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Appends the SQLite message to a fixed description of this step.
     */
    override fun migrationErrorMessage(e: SQLiteException): String =
        "Error while migration for table user with create new column: is_tester ${e.message}"

    companion object
}
