/*
 * Runs one cancellable countdown at a time in the given scope, reporting the seconds left each
 * second and then calling onTimerFinished.
 */
package ru.calvovel.android.authorization.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimerDelegate(
    private val scope: CoroutineScope,
    private val updateState: (Int) -> Unit = {},
    private val onTimerFinished: () -> Unit = {},
) {

    private var currentJob: Job? = null
    fun cancelTimer() {
        currentJob?.cancel()
        currentJob = null
    }

    fun startTimer(timeInSec: Int) {
        // Cancelling the previous job means its onTimerFinished never fires.
        currentJob?.cancel()
        currentJob = scope.launch {
            // For timeInSec = 3 it reports 3, 2, 1 one second apart, then finishes; zero or less
            // finishes at once.
            for (i in 0 until timeInSec) {
                updateState.invoke(timeInSec - i)
                delay(ONE_SECOND_MS)
            }
            onTimerFinished.invoke()
            currentJob = null
        }
    }

    companion object {
        const val ONE_SECOND_MS = 1000L
    }
}
