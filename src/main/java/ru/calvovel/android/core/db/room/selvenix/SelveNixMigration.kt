/*
 * Migration that creates the read_goal table when it is absent, with non-null integer columns
 * read, goal_to_read and last_updated_date plus primary key id, which are the columns
 * SelveNixDao_Impl binds and reads.
 */
package ru.calvovel.android.core.db.room.selvenix

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import androidx.sqlite.db.SupportSQLiteDatabase

import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class SelveNixMigration(logger: Logger) : BaseRoomMigration(0, logger) {

    override val migrateVersion: Int = 19

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS stops a rerun from failing on a database that already has the table.
        actualDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS read_goal " +
                    "(`read` INTEGER NOT NULL, `goal_to_read` INTEGER NOT NULL, " +
                    "`last_updated_date` INTEGER NOT NULL, `id` INTEGER NOT NULL PRIMARY KEY)"
        )
    }

    /**
     * Appends the SQLite message to a fixed label.
     */
    override fun migrationErrorMessage(e: SQLiteException): String =
        "$MIGRATION_ERROR_MESSAGE ${e.message}"

    override val invokesOnCreatingRoomDatabase = false

    private companion object {
        private const val MIGRATION_ERROR_MESSAGE = "Error while creating banners database.\nMessage:"
    }
}
