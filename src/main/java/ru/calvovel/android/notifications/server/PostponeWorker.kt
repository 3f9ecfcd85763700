/*
 * Runs the work that PostponeService enqueues. It initialises DI for this worker, then calls
 * PostponeBooksFromPrefScenario with no arguments and reports success once the scenario returns.
 */
package ru.calvovel.android.notifications.server

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBooksFromPrefScenario
import ru.calvovel.android.commons.di.DiInitializer

class PostponeWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val diInitializer: DiInitializer by inject()
    /**
     * Resolved through the global Koin context on first access, which happens only after initDi in
     * doWork.
     */
    private val postponeBooksFromPrefScenario: PostponeBooksFromPrefScenario by
        KoinJavaComponent.inject<PostponeBooksFromPrefScenario>(PostponeBooksFromPrefScenario::class.java)

    override suspend fun doWork(): ListenableWorker.Result {
        diInitializer.initDi(PostponeWorker::class.java)
        // The worker passes no input to the scenario. Any book ids it needs come from state saved
        // earlier by the service.
        postponeBooksFromPrefScenario.invoke()
        return ListenableWorker.Result.success()
    }
}
