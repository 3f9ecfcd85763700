package ru.calvovel.android.playerx.domain.usecase.timer

import ru.calvovel.android.playerx.domain.repository.SleepTimerRepository

/**
 * UseCase that stops the timer.
 *
 * @property sleepTimerRepository The repository that handles timer operations.
 */
class StopTimerUseCase(
    private val sleepTimerRepository: SleepTimerRepository,
) {
    /**
     * Delegates entirely to the repository; no state is kept in this use case.
     */
    operator fun invoke() {
        sleepTimerRepository.stopTimer()
    }
}
