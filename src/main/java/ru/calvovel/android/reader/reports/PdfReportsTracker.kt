/*
 * Schedules PdfReadReportSyncWorker as a unique periodic job and hands the scheduling step to
 * callers as a callback. Invoking the callback enqueues a 15-minute periodic request that runs
 * only while a network is connected. When the worker returns retry, the request backs off linearly
 * from 5 minutes. Because of KEEP, repeated calls leave an already scheduled job in place rather
 * than replacing it.
 */
package ru.calvovel.android.reader.reports

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.splash.providers.PdfReportTrackerCallbackProvider

class PdfReportsTracker : PdfReportTrackerCallbackProvider {
    private fun trySyncWithServer() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = PeriodicWorkRequest.Builder(
            PdfReadReportSyncWorker::class.java,
            15L,
            TimeUnit.MINUTES
        )
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, TimeUnit.MINUTES)
            .addTag(PROGRESS_TRACKER_TAG)
            .build()

        // The tag is also used as the unique work name, so KEEP matches on that name.
        WorkManager.getInstance(CoreDependencyStorage.coreDependency.context).enqueueUniquePeriodicWork(
            PROGRESS_TRACKER_TAG,
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }

    /**
     * Returns a bound method reference, so nothing is scheduled until the caller invokes it.
     */
    override fun provideCallback(): () -> Unit = this::trySyncWithServer

    companion object {
        private const val PROGRESS_TRACKER_TAG = "PDF_PROGRESS_TRACKER_NAME"
    }
}
