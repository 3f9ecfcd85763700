/*
 * Schema step for database version 62. It adds is_draft and chapter_index to both read_report and
 * read_report_aggregate, checking each table and column pair on its own. A repeated or partly
 * finished run therefore skips the columns that already exist. Existing rows read is_draft as 0
 * and chapter_index as NULL.
 */
package ru.calvovel.android.core.db.room.readreport

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.logger.Logger

internal class ReadReportDraftStatisticMigration(
    logger: Logger
) : BaseRoomMigration(logger = logger) {
    override val migrateVersion = 62
    override val invokesOnCreatingRoomDatabase = false

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // SQLite allows ADD COLUMN with NOT NULL only when there is a non-null default. DEFAULT 0
        // meets that rule and fills every existing row.
        addColumnIfMissing(
            database = actualDatabase,
            table = "read_report",
            column = "is_draft",
            sql = "ALTER TABLE read_report ADD COLUMN is_draft INTEGER NOT NULL DEFAULT 0;"
        )
        addColumnIfMissing(
            database = actualDatabase,
            table = "read_report",
            column = "chapter_index",
            sql = "ALTER TABLE read_report ADD COLUMN chapter_index INTEGER DEFAULT NULL;"
        )
        // Both read_report_aggregate changes need that table to exist, and it is created by the
        // version 58 migration.
        addColumnIfMissing(
            database = actualDatabase,
            table = "read_report_aggregate",
            column = "is_draft",
            sql = "ALTER TABLE read_report_aggregate ADD COLUMN is_draft INTEGER NOT NULL DEFAULT 0;"
        )
        addColumnIfMissing(
            database = actualDatabase,
            table = "read_report_aggregate",
            column = "chapter_index",
            sql = "ALTER TABLE read_report_aggregate ADD COLUMN chapter_index INTEGER DEFAULT NULL;"
        )
    }

    /**
     * sql must add exactly the named column to the named table. Otherwise the existence check and
     * the statement refer to different things, and a rerun could fail or skip work.
     */
    private fun addColumnIfMissing(
        database: SupportSQLiteDatabase,
        table: String,
        column: String,
        sql: String
    ) {
        if (!DatabaseHelper.isFieldExist(database, table, column)) {
            logger.d("add field $column to $table")
            database.execSQL(sql)
        }
    }

    /**
     * Same text as the deprecated constant below, followed by the SQLite message.
     */
    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while read_report / read_report_aggregate draft statistic migration. Message: ${e.message}"
    }

    companion object {
        @Deprecated("Use migrationErrorMessage(e: SQLiteException)")
        const val MIGRATION_ERROR_MESSAGE =
            "Error while read_report / read_report_aggregate draft statistic migration. Message:"
    }
}
