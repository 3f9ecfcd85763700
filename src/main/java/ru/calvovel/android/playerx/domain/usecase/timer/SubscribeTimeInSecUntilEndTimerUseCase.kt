package ru.calvovel.android.playerx.domain.usecase.timer

import kotlinx.coroutines.flow.StateFlow

import ru.calvovel.android.playerx.domain.repository.SleepTimerRepository

/**
 * UseCase for subscribing to changes in time in SEC Until End in the sleep timer state.
 *
 * This UseCase provides a [StateFlow] that emits the current time in SEC Until End whenever
 * it changes.
 *
 * @param sleepTimerRepository The repository that manages the sleep timer state.
 */
class SubscribeTimeInSecUntilEndTimerUseCase(
    private val sleepTimerRepository: SleepTimerRepository,
) {
    /**
     * Returns the repository's StateFlow itself, so collectors get the current value at once and
     * then each change.
     */
    operator fun invoke(): StateFlow<Long?> {
        return sleepTimerRepository.timeInSecUntilEnd
    }
}
