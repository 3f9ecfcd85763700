package ru.calvovel.android.playerx.domain.usecase.timer

import ru.calvovel.android.playerx.domain.repository.SleepTimerRepository

/**
 * UseCase for starting the sleep timer.
 *
 * This use case delegates to [SleepTimerRepository.startTimer] and starts the timer
 * for the specified duration.
 *
 * @param sleepTimerRepository Repository that manages timer state and operations
 */
class StartTimerUseCase(
    private val sleepTimerRepository: SleepTimerRepository
) {
    /**
     * The duration is in milliseconds and is forwarded unchecked, so zero or negative values reach
     * the repository.
     */
    operator fun invoke(durationInMillis: Long) {
        sleepTimerRepository.startTimer(durationInMillis)
    }
}
