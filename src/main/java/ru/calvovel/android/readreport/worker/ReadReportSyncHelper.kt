/*
 * Schedules aggregation and upload of read reports for one art type as a WorkManager chain:
 * AggregateReportWorker first, then SendAggregateReportsWorker. Both get the art type name under
 * ART_TYPE_KEY and both need a connected network. The first step is delayed so that runs are at
 * least minSyncDelay apart, measured from LAST_TIME_AGGREGATE_READ_REPORT, which
 * AggregateReportWorker rewrites on success.
 */
package ru.calvovel.android.readreport.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.readreport.model.ReadReportArtType
import java.util.concurrent.TimeUnit

class ReadReportSyncHelper internal constructor(
    private val context: Context,
    private val preferences: LTPreferences,
    private val timeUtils: TimeUtils,
    private val appConfigurationProvider: AppConfigurationProvider
) {
    /**
     * This is read once at construction, so a change to the debug preferences applies only to a
     * new instance. It is normally 300 s = 300000 ms; in a debuggable build with the short-timeout
     * flag set, it is PREF_ANALYTICS_TIMEOUT_FOR_READ_REPORT seconds (default 30, giving 30000
     * ms).
     */
    val minSyncDelay: Long =
        if (appConfigurationProvider.buildType().isDebuggable &&
            preferences.getBoolean(
                "PREF_ANALYTICS_SET_SHORT_TIMEOUT_FOR_READ_REPORT",
                false
            )
        )
            TimeUnit.SECONDS.toMillis(
                preferences.getLong(
                    "PREF_ANALYTICS_TIMEOUT_FOR_READ_REPORT",
                    30
                )
            ) else TimeUnit.SECONDS.toMillis(
            300L
        )

    fun startWorkForSync(artType: ReadReportArtType) {
        val lastAggregateTime = preferences.getLong(
            "LAST_TIME_AGGREGATE_READ_REPORT",
            -1
        )
        // On the first call the current time is stored, but the local value stays -1, so
        // aggregateDelay exceeds minSyncDelay and the first run gets no initial delay.
        if (lastAggregateTime < 0) {
            preferences.putLong(
                "LAST_TIME_AGGREGATE_READ_REPORT",
                timeUtils.getCurrentTime()
            )
        }
        val inputData = Data.Builder()
            .putString(ART_TYPE_KEY, artType.name)
            .build()
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val builder = 
            OneTimeWorkRequest.Builder(AggregateReportWorker::class.java)
            .setConstraints(constraints)
            .setInputData(inputData)
        val aggregateDelay = timeUtils.getCurrentTime() - lastAggregateTime
        // For example, an aggregation 100 s ago gives 300000 - 100000 = 200000 ms of initial
        // delay; one 400 s ago gives a negative rest and no delay.
        val minDelayRest = minSyncDelay - aggregateDelay
        // No initial delay when the short debug timeout is enabled
        if (minDelayRest > 0 && (!appConfigurationProvider.buildType().isDebuggable ||
                        !preferences.getBoolean(
                            "PREF_ANALYTICS_SET_SHORT_TIMEOUT_FOR_READ_REPORT",
                            false
                        ))
        ) {
            builder.setInitialDelay(minDelayRest, TimeUnit.MILLISECONDS)
        }
        val aggregateWorkRequest = builder
            .addTag("AGGREGATE_WORK $artType")
            .build()
        val syncWorkRequest = OneTimeWorkRequest.Builder(SendAggregateReportsWorker::class.java)
            .setConstraints(constraints)
            .setInputData(inputData)
            .addTag("SYNC_AGGREGATED_REPORTS_WORK_NAME $artType")
            .build()
        // The unique name per art type with KEEP means a call made while that chain is still
        // pending or running is ignored. The send step starts only after aggregation succeeds.
        WorkManager.getInstance(context)
            .beginUniqueWork("AGGREGATE_WORK $artType", ExistingWorkPolicy.KEEP, aggregateWorkRequest)
            .then(syncWorkRequest)
            .enqueue()
    }
    companion object {

        const val ART_TYPE_KEY = "ART_TYPE_KEY"
    }
}
