/*
 * Runs a cancellable per-second countdown in the given scope, reporting the remaining seconds and
 * then calling the finish callback. Starting it again cancels any running countdown first.
 */
package ru.calvovel.android.auth.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimerDelegate(
    private val scope: CoroutineScope,
    private val updateState: (Int) -> Unit,
    private val onTimerFinished: () -> Unit
) {
    private var job: Job? = null

    fun cancelTimer() {
        job?.cancel()
        job = null
    }

    fun startTimer(timeInSec: Int) {
        job?.cancel()
        job = scope.launch {
            repeat(timeInSec) {
                // For 3 seconds it reports 3, 2, 1, never 0. A count of zero or less finishes at
                // once.
                updateState(timeInSec - it)
                delay(ONE_SECOND_MS)
            }
            onTimerFinished()
            job = null
        }
    }

    companion object {
        const val ONE_SECOND_MS = 1000L
    }
}
