/*
 * Background job that uploads PDF reading reports saved in preferences as a JSON list, then clears
 * them once the upload succeeds. doWork reads and decodes the saved string, passes the items to
 * PdfReadReportHelper, and maps the helper's status code to a WorkManager result. An error code
 * gives retry; any other code removes the saved key and gives success. Dependencies are resolved
 * lazily through Koin.
 */
package ru.calvovel.android.reader.reports

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.core.models.reader.ReaderReadReportData
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger

private const val SAVED_REPORT_KEY = "ru.calvovel.android.ui.pdfViewModel"

class PdfReadReportSyncWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams), KoinComponent {
    private val preferences by inject<LTPreferences>()
    private val logger by inject<Logger>()
    private val reportHelper by inject<PdfReadReportHelper>()

    override suspend fun doWork(): Result {
        // A missing key falls back to an empty JSON array, which decodes to an empty list.
        val savedReportRaw = preferences.getString(SAVED_REPORT_KEY, "[]")
        var savedReport: List<ReaderReadReportData> = listOf()
        try {
            savedReport = savedReportRaw?.let {
                Json.decodeFromString(ListSerializer(ReaderReadReportData.serializer()), it)
            }.orEmpty()
        } catch (e: SerializationException) {
            // If decoding fails, savedReport stays empty, so the job returns success and leaves
            // the stored value untouched.
            logger.e("Error on decoding saved w_read_report")
        }
        if (savedReport.isEmpty()) return Result.success()

        val result = reportHelper.sendEvents(savedReport)
        return if (result == PdfReadReportHelper.CODE_ERROR) {
            Result.retry()
        } else {
            // The key is removed only after a non-error result, so a retried run sends the same
            // saved events again.
            preferences.remove(SAVED_REPORT_KEY)
            Result.success()
        }
    }
}
