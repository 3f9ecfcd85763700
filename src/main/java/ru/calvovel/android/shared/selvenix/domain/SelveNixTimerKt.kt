/*
 * Emits Unit after the initial delay and then once per period, looping until the collecting
 * coroutine is cancelled.
 */
package ru.calvovel.android.shared.selvenix.domain

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun tickerFlow(
    initialDelay: Duration,
    period: Duration,
): Flow<Unit> = flow {
    delay(initialDelay)
    while (true) {
        emit(Unit)
        delay(period)
    }
}
