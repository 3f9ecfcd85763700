package ru.calvovel.android.playerx.domain.usecase.timer

import ru.calvovel.android.playerx.domain.repository.SleepTimerRepository

/**
 * UseCase that increments the timer by a specified duration in milliseconds.
 *
 * @property sleepTimerRepository Repository responsible for timer operations.
 */
class IncrementTimeUseCase(
    private val sleepTimerRepository: SleepTimerRepository
) {
    /**
     * Passes the amount straight through; the repository alone decides how the increment applies
     * to the running timer.
     */
    operator fun invoke(durationInMilliseconds: Long) {
        sleepTimerRepository.incrementTimeInTimer(durationInMilliseconds)
    }
}
