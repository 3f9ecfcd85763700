package ru.calvovel.android.playerx.domain.usecase.timer

import ru.calvovel.android.playerx.domain.models.TimerData
import ru.calvovel.android.playerx.domain.models.TimerStateType
import ru.calvovel.android.playerx.domain.repository.SleepTimerRepository

/**
 * Use case to get [TimerData] current data.
 * @param sleepTimerRepository The repository that holds and manages timer data.
 */
class GetTimerDataUseCase(
    private val sleepTimerRepository: SleepTimerRepository
) {

    /**
     * Builds a snapshot from separate repository reads, so the four fields are not read atomically
     * and may disagree if the timer changes meanwhile.
     */
    operator fun invoke(): TimerData {
        return TimerData(
            timerEndInMillis = sleepTimerRepository.timerEndInMillis,
            selectedTimerDurationInMillis = sleepTimerRepository.selectedTimerDurationInMillis,
            timerState = sleepTimerRepository.timerStateFlow.value as TimerStateType,
            secondsLeft = sleepTimerRepository.timeInSecUntilEnd.value
        )
    }
}
