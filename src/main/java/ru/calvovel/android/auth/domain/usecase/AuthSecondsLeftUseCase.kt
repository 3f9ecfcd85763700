/*
 * Computes how many whole seconds of a wait remain since the timer started, clamped to the range
 * 0..waitSeconds.
 */
package ru.calvovel.android.auth.domain.usecase

import ru.calvovel.android.commons.di.CurrentTimeProvider
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class AuthSecondsLeftUseCase(private val currentTimeProvider: CurrentTimeProvider) {

    operator fun invoke(timerStartTime: Long, waitSeconds: Int): Int {
        // abs counts a start time in the future as elapsed too. Example: waitSeconds 60 and 15 500
        // ms passed truncate to 15 s, leaving 45.
        val secondsPassed = TimeUnit.MILLISECONDS.toSeconds(
            abs(currentTimeProvider.currentTime - timerStartTime)
        ).toInt()
        val leftSeconds = waitSeconds - secondsPassed
        return leftSeconds.coerceIn(0, waitSeconds)
    }
}
