/*
 * Adds a read_at column to read_report as the migration step reported under migrateVersion 38. It
 * also clears one stored preference, and the legacy database argument is not used. The column's
 * default is the current time, read once when the SQL string is built, so every existing row gets
 * the same timestamp.
 */
package ru.calvovel.android.core.db.room.readreport

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.logger.Logger

class ReaderReportReadAtMigration(
    private val timeUtils: TimeUtils,
    private val preferences: LTPreferences,
    logger: Logger
) : BaseRoomMigration(0, logger) {

    override val migrateVersion = 38

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // The preference is removed before the ALTER runs, so it stays removed even if the ALTER
        // then fails.
        preferences.remove(LAST_LISTEN_PROGRESS_SYNC_TIME_DATE_KEY)
        // The time is interpolated into the SQL text as a literal; NOT NULL with this default lets
        // the column be added to a table that already has rows.
        actualDatabase.execSQL(
            "ALTER TABLE read_report ADD COLUMN read_at INTEGER DEFAULT ${timeUtils.getCurrentTime()} NOT NULL;"
        )
    }

    override fun migrationErrorMessage(e: SQLiteException) =
        "Error while migration Read Report table with new column read_at. ${e.message}"

    override val invokesOnCreatingRoomDatabase = false

    companion object {
        private const val LAST_LISTEN_PROGRESS_SYNC_TIME_DATE_KEY =
            "ru.calvovel.android.player.timetracking.ProgressTracker.PREF_LAST_LISTEN_PROGRESS_SYNC_TIME"
    }
}
