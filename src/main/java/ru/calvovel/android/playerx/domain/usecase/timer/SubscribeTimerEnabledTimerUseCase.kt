package ru.calvovel.android.playerx.domain.usecase.timer

import kotlinx.coroutines.flow.StateFlow

import ru.calvovel.android.playerx.domain.models.TimerStateType
import ru.calvovel.android.playerx.domain.repository.SleepTimerRepository

/**
 * UseCase for subscribing to changes in [TimerStateType] in the sleep timer state.
 *
 * This UseCase provides a [StateFlow] that emits the current [TimerStateType] whenever it changes,
 * allowing observers to react to sleep timer state changes.
 *
 * @param sleepTimerRepository The repository that manages the sleep timer state.
 */
class SubscribeTimerEnabledTimerUseCase(
    private val sleepTimerRepository: SleepTimerRepository,
) {
    /**
     * Exposes the repository's flow directly; every caller observes the same shared state
     * instance.
     */
    operator fun invoke(): StateFlow<TimerStateType> {
        return sleepTimerRepository.timerStateFlow
    }
}
