package ru.calvovel.android.playerx.domain.usecase.timer

import ru.calvovel.android.playerx.domain.repository.SleepTimerRepository

/**
 * Set time in seconds until end.
 * @param sleepTimerRepository The repository that holds and manages timer data.
 */
class SetTimeInSecUntilEndUseCase(
    private val sleepTimerRepository: SleepTimerRepository,
) {

    /**
     * A null value is forwarded unchanged to the repository, which decides what clearing means.
     */
    operator fun invoke(timeInSecUntilEnd: Long?) {
        sleepTimerRepository.setTimeUntilEnd(timeInSecUntilEnd)
    }
}
