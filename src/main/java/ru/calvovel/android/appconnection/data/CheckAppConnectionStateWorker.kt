/*
 * A background job that checks whether the service is reachable, but only while an activity is in
 * the foreground. It asks WorkManager to retry while no service answers and ends the chain with
 * success once one does. When no activity is in the foreground it also returns success, so no
 * further attempts are made. Its dependencies are injected lazily through Koin, so DI is set up
 * first.
 */
package ru.calvovel.android.appconnection.data

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.appconnection.domain.CheckAppConnectionStateScenario
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.providers.CurrentActivityProvider

internal class CheckAppConnectionStateWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val diInitializer: DiInitializer by inject()
    private val currentActivityProvider: CurrentActivityProvider by inject()
    private val checkConnectionScenario: CheckAppConnectionStateScenario by inject()

    override suspend fun doWork(): Result {
        // This must run before the lazy injected properties below are first read, because they
        // resolve only on first access.
        diInitializer.initDi(CheckAppConnectionStateWorker::class.java)

        return when(currentActivityProvider.getCurrentActivityLifecycleState()) {
            // Only STARTED or RESUMED counts as foreground; any other state finishes the job at
            // once without a check.
            Lifecycle.State.STARTED, Lifecycle.State.RESUMED -> checkConnection()
            else -> Result.success()
        }
    }

    private suspend fun checkConnection(): Result =
        when(checkConnectionScenario()) {
            CheckAppConnectionStateScenario.Result.LITRES_IS_AVAILABLE -> Result.success()
            // A retry reschedules this job using the linear backoff set in the helper.
            CheckAppConnectionStateScenario.Result.NO_SERVICE_ARE_AVAILABLE -> Result.retry()
        }

    companion object {
        const val CHECK_APP_CONNECTION_STATUS_WORKER_UNIQUE_NAME = "CHECK_APP_CONNECTION_STATUS_WORKER_UNIQUE_NAME"
    }
}
