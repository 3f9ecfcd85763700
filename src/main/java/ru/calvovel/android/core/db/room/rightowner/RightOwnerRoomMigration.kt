/*
 * Creates right_owner_table as the migration step reported under migrateVersion 13, without
 * reading the legacy database. Its composite primary key allows one row per pair of book and owner
 * name, so a book can have many owners but never the same name twice.
 */
package ru.calvovel.android.core.db.room.rightowner

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class RightOwnerRoomMigration (logger: Logger) : BaseRoomMigration(0, logger) {

    override val migrateVersion = 13

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes a second run a no-op instead of failing on an existing table.
        actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS right_owner_table (" +
                "`book_id` INTEGER NOT NULL, " +
                "`right_owner_name` TEXT NOT NULL, " +
                "PRIMARY KEY(`book_id`,`right_owner_name`))")
    }

    /**
     * The table name comes from the shared constant, so the message names the same table as the
     * SQL.
     */
    override fun migrationErrorMessage(e: SQLiteException) = "Error while creating $RIGHT_OWNER_TABLE database.\nMessage: ${e.message}"
    override val invokesOnCreatingRoomDatabase = false

    private companion object {
        const val MIGRATION_ERROR_MESSAGE = "Error while creating $RIGHT_OWNER_TABLE database.\nMessage:"
    }

}
