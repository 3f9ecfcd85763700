/*
 * Schedules and cancels one named one-time WorkManager job that runs the connection check worker.
 * Both methods use the same unique name, so cancelWorker removes whatever launchWorker queued,
 * whether it is pending or retrying.
 */
package ru.calvovel.android.appconnection.data

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ru.calvovel.android.appconnection.data.CheckAppConnectionStateWorker.Companion.CHECK_APP_CONNECTION_STATUS_WORKER_UNIQUE_NAME
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import java.util.concurrent.TimeUnit

internal class CheckAppConnectionStateWorkerHelper(
    private val workManager: WorkManager,
    private val appConfigurationProvider: AppConfigurationProvider,
) {
    fun cancelWorker() {
        workManager.cancelUniqueWork(CHECK_APP_CONNECTION_STATUS_WORKER_UNIQUE_NAME)
    }

    fun launchWorker() {
        // KEEP leaves an existing job under this name untouched, so repeated launches never reset
        // its delay or backoff.
        workManager.beginUniqueWork(
            CHECK_APP_CONNECTION_STATUS_WORKER_UNIQUE_NAME,
            ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequest.Builder(CheckAppConnectionStateWorker::class)
                        .setInitialDelay(
                            if (appConfigurationProvider.buildType().isRelease()) 300L else 30L,
                            TimeUnit.SECONDS
                        )
                        .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            if (appConfigurationProvider.buildType().isRelease()) 300L else 30L,
                            TimeUnit.SECONDS
                        )
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build()
        ).enqueue()
    }
}
