/*
 * Runs f with the latest param while letting at most one further run wait behind the current one.
 * When no run is active, invoke starts one at once. While one is active, it replaces any waiting
 * lazy job with a new one, so a burst of calls collapses into a single follow-up. Each run awaits
 * the Job that f returns, then starts the waiting job.
 */
package ru.calvovel.android.reader.ui.presenters

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@StabilityInferred(parameters = 0)
internal class DebounceExecutor<T>(
    private val coroutineContext: CoroutineContext,
    private val f: (T) -> Job?
) {
    private var currentJob: Job? = null
    var param: T? = null

    private var pendingJob: Job? = null
    operator fun invoke() {
        if (currentJob?.isCompleted == true || currentJob == null) {
            pendingJob?.let {
                currentJob = it
                pendingJob = null
                it.start()
                return
            }
            currentJob = CoroutineScope(coroutineContext).launch {
                // param is read when the run executes, not when invoke was called, and a null
                // param skips f.
                param?.let { f(it)?.join() }
                pendingJob?.let {
                    currentJob = it
                    pendingJob = null
                    currentJob?.start()
                }
            }
        } else {
            pendingJob?.let { it.cancel() }
            pendingJob = CoroutineScope(coroutineContext).async(start = CoroutineStart.LAZY) {
                param?.let { f(it)?.join() }
                pendingJob?.let {
                    currentJob = it
                    pendingJob = null
                    currentJob?.start()
                }
            }
        }
    }
}
