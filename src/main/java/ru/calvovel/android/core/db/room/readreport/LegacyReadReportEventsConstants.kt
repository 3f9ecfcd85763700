/*
 * Names of the legacy listen-events table and its columns that ReadReportMergeMigration reads when
 * it copies those rows into read_report.
 */
package ru.calvovel.android.core.db.room.readreport

internal object LegacyReadReportEventsConstants {
    const val OLD_TABLE_NAME = "listen_events"
    const val OLD_COLUMN_BOOK_TYPE = "book_type"
    const val OLD_COLUMN_BOOK_ID = "book_id"
    const val OLD_COLUMN_PROGRESS = "progress_count"
    const val OLD_COLUMN_PERCENTILE = "percentile"
    const val OLD_COLUMN_ID = "_id"
}
