/*
 * Migration for version 38 that moves read statistics from three legacy stores into read_report.
 * The sources are the legacy listen_events table, per-book string sets in default shared
 * preferences for books listed in DownloadedBookId, and a JSON list of ReaderReadReportData in
 * LTPreferences. All three steps share the lastReportId counter, which starts from MAX(id) of
 * read_report, so new ids do not collide with existing rows. Each step writes its rows through
 * insertContentValues in one transaction and only then removes its source. Columns added by later
 * migrations are filled only when they already exist.
 */
package ru.calvovel.android.core.db.room.readreport

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.preference.PreferenceManager
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.migration.BaseRoomMigration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.reader.ReaderReadReportData
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.logger.Logger

internal class ReadReportMergeMigration(
    private val preferences: LTPreferences,
    logger: Logger,
    private val context: Context,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val timeUtils: TimeUtils
) : BaseRoomMigration(logger = logger) {
    override val migrateVersion: Int = 38
    override val invokesOnCreatingRoomDatabase: Boolean = true
    /**
     * Last id handed out. It is incremented before each new row, so MAX(id) = 41 gives the first
     * migrated row id 42.
     */
    private var lastReportId = 0L

    override fun migrate(legacyDatabase: SQLiteDatabase, actualDatabase: SupportSQLiteDatabase) {
        // 0 is used for events_count and is_draft in every step, and also for art_type in the book
        // step.
        val defaultValue = 0
        val timeInMillis = timeUtils.currentTime
        // MAX over the table always returns one row. On an empty table that row holds NULL.
        val collectionProgress = actualDatabase.query("SELECT MAX(id) FROM read_report")
        if (collectionProgress.moveToFirst()) {
            lastReportId = collectionProgress.getLong(0)
        }
        collectionProgress.close()

        // merge from old listen events
        if (legacyDatabase.isTableExists(LegacyReadReportEventsConstants.OLD_TABLE_NAME)) {
            // Each listen_events row becomes one report with art_type 1. book_type goes to
            // ownership_type, progress_count to consumption_quantity and percentile to promille.
            // read_at is the migration time, not the time of the event.
            val listenEventsCv = arrayListOf<ContentValues>()
            // These columns are checked against the live schema because they come from later
            // migrations (58 and 62) that may not have run yet. An insert that names a column the
            // table lacks fails in SQLite.
            val hasParentUuidColumn = DatabaseHelper.isFieldExist(actualDatabase, "read_report", "parent_uuid")
            val hasChapterIdColumn = DatabaseHelper.isFieldExist(actualDatabase, "read_report", "chapter_id")
            val hasIsDraftColumn = DatabaseHelper.isFieldExist(actualDatabase, "read_report", "is_draft")
            val hasChapterIndexColumn = DatabaseHelper.isFieldExist(actualDatabase, "read_report", "chapter_index")
            val query =
                "SELECT ${LegacyReadReportEventsConstants.OLD_COLUMN_BOOK_ID}, ${LegacyReadReportEventsConstants.OLD_COLUMN_BOOK_TYPE}, ${LegacyReadReportEventsConstants.OLD_COLUMN_PROGRESS}, ${LegacyReadReportEventsConstants.OLD_COLUMN_PERCENTILE} FROM ${LegacyReadReportEventsConstants.OLD_TABLE_NAME}"
            legacyDatabase.rawQuery(query, null).use { listenEvents ->
                while (listenEvents.moveToNext()) {
                    val cv = ContentValues()
                    with(cv) {
                        // Incremented before use, so ids keep counting up across all three steps.
                        lastReportId++
                        put("id", lastReportId)
                        put(
                            "book_id",
                            listenEvents?.getLong(listenEvents.getColumnIndexOrThrow(LegacyReadReportEventsConstants.OLD_COLUMN_BOOK_ID))
                        )
                        put(
                            "consumption_quantity",
                            listenEvents?.getLong(listenEvents.getColumnIndexOrThrow(LegacyReadReportEventsConstants.OLD_COLUMN_PROGRESS))
                        )
                        put(
                            "promille",
                            listenEvents?.getLong(listenEvents.getColumnIndexOrThrow(LegacyReadReportEventsConstants.OLD_COLUMN_PERCENTILE))
                        )
                        put("events_count", defaultValue)
                        put("art_type", 1)
                        put(
                            "ownership_type",
                            listenEvents?.getLong(listenEvents.getColumnIndexOrThrow(LegacyReadReportEventsConstants.OLD_COLUMN_BOOK_TYPE))
                        )
                        put("read_at", timeInMillis)
                        if (hasChapterIdColumn) {
                            putNull("chapter_id")
                        }
                        if (hasParentUuidColumn) {
                            putNull("parent_uuid")
                        }
                        if (hasIsDraftColumn) {
                            put("is_draft", defaultValue)
                        }
                        if (hasChapterIndexColumn) {
                            putNull("chapter_index")
                        }
                        listenEventsCv.add(this)
                    }
                }
                // Written after the cursor is fully read. A row with an id that already exists is
                // replaced.
                insertContentValues(listenEventsCv, actualDatabase)
            }
            // Reached only if the insert did not throw, so a failed copy leaves the legacy table
            // in place for another run.
            legacyDatabase.execSQL("DROP TABLE IF EXISTS `listen_events`")
        }

        // merge from books
        val notSendRequestsBooksList = arrayListOf<Long>()
        // Only books listed in DownloadedBookId have their preference entries looked up.
        if (legacyDatabase.isTableExists("DownloadedBookId")) {
            legacyDatabase.rawQuery(
                "SELECT _id FROM DownloadedBookId",
                null
            ).use { cu ->
                while (cu.moveToNext()) {
                    notSendRequestsBooksList.add(
                        cu.getLong(cu.getColumnIndexOrThrow("_id"))
                    )
                }
            }
        }

        if (notSendRequestsBooksList.isNotEmpty()) {
            val timeForAnalytics = timeUtils.currentTime
            val notSendAnalyticsDataMap = mutableMapOf<Long, Set<String>>()
            for (bookId in notSendRequestsBooksList) {
                // The key is the book id followed by the suffix, for example book 17 gives
                // "17not_sended_requests". Books without such a set are left out of the map.
                val notSendAnalytics =
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .getStringSet("$bookId${ANALYTICS_NOT_SEND_REQUEST}", null)
                if (notSendAnalytics != null) {
                    notSendAnalyticsDataMap[bookId] = notSendAnalytics
                }
            }
            if (notSendAnalyticsDataMap.isNotEmpty()) {
                val hasParentUuidColumn = DatabaseHelper.isFieldExist(actualDatabase, "read_report", "parent_uuid")
                val hasChapterIdColumn = DatabaseHelper.isFieldExist(actualDatabase, "read_report", "chapter_id")
                val hasIsDraftColumn = DatabaseHelper.isFieldExist(actualDatabase, "read_report", "is_draft")
                val hasChapterIndexColumn = DatabaseHelper.isFieldExist(actualDatabase, "read_report", "chapter_index")
                // The map keys are joined into the IN list, so books 5 and 9 give IN (5,9). A book
                // with no Books row yields no reports.
                val noSendQuery =
                    "SELECT _id, my_subscr, is_mine, library_verdict FROM Books WHERE _id IN (${notSendAnalyticsDataMap.keys.joinToString(",")})"
                legacyDatabase.rawQuery(noSendQuery, null).use { bookProperties ->
                    val noSendCv = arrayListOf<ContentValues>()
                    while (bookProperties.moveToNext()) {
                        val bookId =
                            bookProperties.getLong(bookProperties.getColumnIndexOrThrow("_id"))
                        // A NULL column compares as null == 1L, which is false, so missing data
                        // counts as not a subscription. The same rule applies to is_mine and
                        // library_verdict below.
                        val isSubscription =
                            (if (bookProperties.isNull(bookProperties.getColumnIndexOrThrow("my_subscr"))) null
                            else bookProperties.getLong(
                                bookProperties.getColumnIndexOrThrow(
                                    "my_subscr"
                                )
                            )) == 1L
                        val isDirectLoan =
                            (if (bookProperties.isNull(bookProperties.getColumnIndexOrThrow("library_verdict"))) null
                            else bookProperties.getString(
                                bookProperties.getColumnIndexOrThrow(
                                    "library_verdict"
                                )
                            )) == "direct_loan"
                        val isMine =
                            (if (bookProperties.isNull(bookProperties.getColumnIndexOrThrow("is_mine"))) null
                            else bookProperties.getLong(
                                bookProperties.getColumnIndexOrThrow(
                                    "is_mine"
                                )
                            )) == 1L
                        // When the app configuration reports isReadFree, every book counts as a
                        // purchase.
                        val isPurchase =
                            isMine || isDirectLoan || appConfigurationProvider.appConfiguration
                                .isReadFree()
                        for (data in notSendAnalyticsDataMap[bookId] ?: setOf()) {
                            with(ContentValues()) {
                                lastReportId++
                                val contentTypeSplit = data.split("-")
                                val contentType = contentTypeSplit[0].toIntOrNull()
                                val contentProgress = contentTypeSplit[1].toIntOrNull()
                                put("id", lastReportId)
                                put("book_id", bookId)
                                put("consumption_quantity", contentType ?: 0)
                                put("promille", contentProgress ?: 0)
                                put("events_count", defaultValue)
                                put("art_type", defaultValue)
                                // Subscription takes priority over purchase. A book that is both
                                // subscribed and owned gets 3, an owned book without a
                                // subscription gets 2, and any other book gets 1.
                                put("ownership_type", if (isSubscription) 3 else if (isPurchase) 2 else 1)
                                put("read_at", timeForAnalytics)
                                if (hasChapterIdColumn) {
                                    putNull("chapter_id")
                                }
                                if (hasParentUuidColumn) {
                                    putNull("parent_uuid")
                                }
                                if (hasIsDraftColumn) {
                                    put("is_draft", defaultValue)
                                }
                                if (hasChapterIndexColumn) {
                                    putNull("chapter_index")
                                }
                                noSendCv.add(this)
                            }
                        }
                        insertContentValues(noSendCv, actualDatabase)
                    }
                    // Keys are removed for every book listed in DownloadedBookId, including books
                    // that had no set or no Books row. apply() writes them asynchronously.
                    for (bookId in notSendRequestsBooksList) {
                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .remove("$bookId${ANALYTICS_NOT_SEND_REQUEST}")
                            .apply()
                    }
                }
            }
        }

        // merge from saved reader read reports
        val savedReadReportInfo =
            preferences.getString("ru.calvovel.android.ui.pdfViewModel", "[]")?.let {
                // The default "[]" decodes to an empty list. Malformed JSON is logged and also
                // gives an empty list, so nothing is inserted and the key stays in place.
                try {
                    Json.decodeFromString<List<ReaderReadReportData>>(it)
                } catch (serializationException: SerializationException) {
                    logger.e("Error on decoding saved w_read_report while migration")
                    emptyList<ReaderReadReportData>()
                }
            } ?: listOf()

        // Each saved reader report becomes one row with art_type 2. pagesCount goes to
        // consumption_quantity and percentille to promille.
        if (savedReadReportInfo.isNotEmpty()) {
            val ttsCv = arrayListOf<ContentValues>()
            val timeForTts = timeUtils.currentTime
            val hasParentUuidColumn = DatabaseHelper.isFieldExist(actualDatabase, "read_report", "parent_uuid")
            val hasChapterIdColumn = DatabaseHelper.isFieldExist(actualDatabase, "read_report", "chapter_id")
            val hasIsDraftColumn = DatabaseHelper.isFieldExist(actualDatabase, "read_report", "is_draft")
            val hasChapterIndexColumn = DatabaseHelper.isFieldExist(actualDatabase, "read_report", "chapter_index")
            savedReadReportInfo.forEach { readerReadReportData ->
                with(ContentValues()) {
                    lastReportId++
                    put("id", lastReportId)
                    put("book_id", readerReadReportData.bookId)
                    put("consumption_quantity", readerReadReportData.pagesCount)
                    put("promille", readerReadReportData.percentille)
                    put("events_count", defaultValue)
                    put("art_type", 2)
                    // isFragment is checked first: a fragment gets 1 even when isSubsr is set, a
                    // subscription gets 3, and anything else gets 2.
                    put(
                        "ownership_type",
                        if (readerReadReportData.isFragment) 1 else if (readerReadReportData.isSubsr) 3 else 2
                    )
                    put("read_at", timeForTts)
                    if (hasChapterIdColumn) {
                        putNull("chapter_id")
                    }
                    if (hasParentUuidColumn) {
                        putNull("parent_uuid")
                    }
                    if (hasIsDraftColumn) {
                        put("is_draft", defaultValue)
                    }
                    if (hasChapterIndexColumn) {
                        putNull("chapter_index")
                    }
                    ttsCv.add(this)
                }
            }
            insertContentValues(ttsCv, actualDatabase)
            // Removed only after the insert has returned, so a failed insert keeps the saved data.
            preferences.remove("ru.calvovel.android.ui.pdfViewModel")
        }
    }

    /**
     * Same text as the deprecated constant below, followed by the SQLite message.
     */
    override fun migrationErrorMessage(e: SQLiteException): String {
        return "Error while migrate read report from old database.\nMessage: ${e.message}"
    }

    companion object {
        @Deprecated("Use migrationErrorMessage(e: SQLiteException)")
        const val MIGRATION_ERROR_MESSAGE =
            "Error while migrate read report from old database.\nMessage:"

        /**
         * An empty list opens no transaction. Otherwise every row is inserted in one transaction.
         * If an insert throws, setTransactionSuccessful is skipped and endTransaction in finally
         * commits none of the list. CONFLICT_REPLACE overwrites any row with the same id.
         */
        private fun insertContentValues(list: ArrayList<ContentValues>, dbs: SupportSQLiteDatabase) {
            if (list.isNotEmpty()) {
                dbs.beginTransaction()
                try {
                    for (cv in list) {
                        dbs.insert("read_report", SQLiteDatabase.CONFLICT_REPLACE, cv)
                    }
                    dbs.setTransactionSuccessful()
                } finally {
                    dbs.endTransaction()
                }
            }
        }

        /**
         * Suffix appended to a book id to form the shared-preferences key that the book step reads
         * and then removes.
         */
        @Deprecated("Use from Database class")
        const val ANALYTICS_NOT_SEND_REQUEST = "not_sended_requests"
    }
}
