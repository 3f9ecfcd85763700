/*
 * Runs a suspending task again every retryIntervalMs while retryPredicate asks for a retry,
 * returning Right with the last result, or Left(TimeOutError) once maxTimeMs has passed since
 * run(). run() resets the startTime and cancelled state that proceedTask reads; cancel() stops
 * retries after the next attempt ends.
 */
package ru.calvovel.android.checkout.utils

import kotlinx.coroutines.delay
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.utils.Either

class RetryTask<T>(
    private val task: suspend () -> T,
    private val retryPredicate: (result: T) -> Boolean,
    private val retryIntervalMs: Long = 1_000,
    private val maxTimeMs: Long = 60_000,
    private val currentTimeProvider: CurrentTimeProvider
) {
    private var startTime: Long = 0L
    private var cancelled: Boolean = false

    object TimeOutError

    // Repeats the task while the predicate asks for a retry, until cancelled or the time limit is reached
    private suspend fun proceedTask(): Either<TimeOutError, T> {
        val timeDiff = currentTimeProvider.currentTime - startTime
        // Checked only before an attempt: with the defaults and an instant task, attempts start at
        // 0 to 59,000 ms, 60 in all.
        if (timeDiff >= maxTimeMs) {
            return Either.Left(TimeOutError)
        }

        val taskResult = task()
        if (retryPredicate(taskResult) && !cancelled) {
            delay(retryIntervalMs)
            return proceedTask()
        }

        return Either.Right(taskResult)
    }

    fun cancel() {
        cancelled = true
    }

    suspend fun run(): Either<TimeOutError, T> {
        // Reset retry task state
        cancelled = false
        startTime = currentTimeProvider.currentTime

        return proceedTask()
    }
}
