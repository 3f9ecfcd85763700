package ru.calvovel.android.playerx.domain.usecase.timer

import ru.calvovel.android.playerx.domain.repository.SleepTimerRepository

/**
 * Use case for starting sleep timer until end of current chapter.
 *
 * This use case delegates to the repository's [SleepTimerRepository.startTimerUntilEndChapter] method.
 *
 * @param sleepTimerRepository Repository that manages timer state and operations
 */
class StartTimerUntilEndChapterUseCase(
    private val sleepTimerRepository: SleepTimerRepository,
) {

    /**
     * Takes no duration; the repository determines the end point from the current chapter, not
     * from a fixed time.
     */
    operator fun invoke() {
        sleepTimerRepository.startTimerUntilEndChapter()
    }
}
