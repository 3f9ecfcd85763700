package ru.calvovel.android.account

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Runs background tasks, cancelling the previous one when a new task is started
class AccountLoginBackgroundTaskRunner(dispatcher: CoroutineDispatcher = Dispatchers.Default) {
    private val scope = CoroutineScope(Job() + dispatcher)

    private var job: Job? = null
    // Launch only one job at the same time
    @Synchronized
    operator fun invoke(task: suspend () -> Unit) {
        // The previous task is cancelled first, so only the newest task keeps running.
        job?.cancel()
        job = scope.launch {
            task()
            // This clears the job only if the task finished without being cancelled and was not replaced.
            synchronized(this@AccountLoginBackgroundTaskRunner) {
                if (job === coroutineContext[Job]) job = null
            }
        }
    }
}
