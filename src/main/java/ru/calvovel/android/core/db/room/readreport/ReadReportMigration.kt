/*
 * Creates the read_report table as a migration step reported under migrateVersion 28. Only the
 * Room-side database is touched; the legacy database argument is not read. The read_at column that
 * ReadReportSelectFunction reads is added later by ReaderReportReadAtMigration, not here.
 */
package ru.calvovel.android.core.db.room.readreport

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

class ReadReportMigration(logger: Logger) : BaseRoomMigration(0, logger) {

    override val migrateVersion = 28

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves an existing table and its rows unchanged if this step runs again;
        // id is the sole primary key, and every column is NOT NULL.
        actualDatabase.execSQL("CREATE TABLE IF NOT EXISTS read_report (" +
                "`book_id` INTEGER NOT NULL, " +
                "`consumption_quantity` INTEGER NOT NULL, " +
                "`promille` INTEGER NOT NULL, " +
                "`events_count` INTEGER NOT NULL, " +
                "`art_type` INTEGER NOT NULL," +
                "`ownership_type` INTEGER NOT NULL, " +
                "`id` INTEGER NOT NULL PRIMARY KEY)")

    }

    /**
     * The SQLite message is appended after a newline so the log shows both.
     */
    override fun migrationErrorMessage(e: SQLiteException) = "Error while creating read report database.\nMessage: ${e.message}"
    override val invokesOnCreatingRoomDatabase = false

    private companion object {
        const val MIGRATION_ERROR_MESSAGE = "Error while creating read report database.\nMessage:"
    }

}
