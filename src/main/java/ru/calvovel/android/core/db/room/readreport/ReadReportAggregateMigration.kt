/*
 * Schema step for database version 58. It creates the read_report_aggregate table and adds the
 * chapter_id and parent_uuid columns to read_report. Each statement is guarded, either by IF NOT
 * EXISTS or by a column check, so running it on a database that already has these parts changes
 * nothing. Each column it actually adds is logged.
 */
package ru.calvovel.android.core.db.room.readreport

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

internal class ReadReportAggregateMigration(
    logger: Logger
) : BaseRoomMigration(logger = logger) {
    override val migrateVersion: Int = 58
    override val invokesOnCreatingRoomDatabase: Boolean = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // chapter_id is the only column here without NOT NULL. The is_draft and chapter_index
        // columns of this table are added later, by the version 62 migration.
        val sql = "CREATE TABLE IF NOT EXISTS read_report_aggregate ( " +
                "`uuid` TEXT NOT NULL PRIMARY KEY, " +
                "`book_id` INTEGER NOT NULL, " +
                "`consumption_quantity` INTEGER NOT NULL, " +
                "`promille` INTEGER NOT NULL, " +
                "`events_count` INTEGER NOT NULL, " +
                "`art_type` INTEGER NOT NULL," +
                "`ownership_type` INTEGER NOT NULL, " +
                "`read_at` INTEGER NOT NULL, " +
                "`chapter_id` INTEGER" +
                ")"
        actualDatabase.execSQL(sql)
        // The ALTER below runs only when the column is absent, because adding a column that
        // already exists fails in SQLite.
        if (!DatabaseHelper.isFieldExist(
                actualDatabase,
                "read_report",
                "chapter_id"
            )
        ) {
            logger.d("add field chapter_id to read_report")
            val sqlAddColumn = "ALTER TABLE read_report ADD COLUMN chapter_id INTEGER DEFAULT NULL;"
            actualDatabase.execSQL(sqlAddColumn)
        }
        if (!DatabaseHelper.isFieldExist(
                actualDatabase,
                "read_report",
                "parent_uuid"
            )
        ) {
            logger.d("add field parent_uuid to read_report")
            // parent_uuid stays NULL until AggregateReadReportDao.updateParentUuid assigns an
            // aggregate uuid. ReadReportDao picks up only the NULL rows, and the aggregate
            // deletion removes the marked rows.
            val sqlAddColumn = "ALTER TABLE read_report ADD COLUMN parent_uuid TEXT DEFAULT NULL;"
            actualDatabase.execSQL(sqlAddColumn)
        }
    }

    /**
     * Appends the SQLite message to a fixed prefix, which is the same text as the deprecated
     * constant below.
     */
    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while creating read_report_aggregate database.\nMessage: ${e.message}"
    }

    companion object {
        @Deprecated("Use migrationErrorMessage(e: SQLiteException)")
        const val MIGRATION_ERROR_MESSAGE =
            "Error while creating read_report_aggregate database.\nMessage:"
    }
}
