/*
 * Runs a suspending task again and again, retryIntervalMs apart, until retryPredicate returns
 * false, cancel() is called or maxTimeMs has passed. run() resets the start time and the cancel
 * flag, then proceedTask loops.
 */
package ru.calvovel.android.purchases.requestorder.utils

import kotlinx.coroutines.delay
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.utils.Either

public class RetryTask<T>(
    private val task: suspend () -> T,
    private val retryPredicate: suspend (T) -> Boolean,
    private val retryIntervalMs: Long = 1000,
    private val maxTimeMs: Long = 60000,
    private val currentTimeProvider: CurrentTimeProvider,
) {
    public object TimeOutError
    private var startTime = 0L
    private var cancelled = false

    // Repeats the task until the predicate rejects its result, the task is cancelled or the time limit is reached
    private suspend fun proceedTask(): Either<TimeOutError, T> {
        while (true) {
            // Time is checked only before each attempt, so a slow attempt may end past maxTimeMs.
            if (currentTimeProvider.currentTime - startTime >= maxTimeMs) {
                return Either.Left(TimeOutError)
            }
            val result = Either.Right(task.invoke())
            when {
                // A cancel is seen only after an attempt ends, and then that attempt's result is
                // returned, not a timeout.
                !retryPredicate.invoke(result.value) || cancelled -> {
                    return result
                }
                else -> delay(retryIntervalMs)
            }
        }
    }

    public fun cancel() {
        cancelled = true
    }

    public suspend fun run(): Either<TimeOutError, T> {
        cancelled = false
        startTime = currentTimeProvider.currentTime
        return proceedTask()
    }
}
