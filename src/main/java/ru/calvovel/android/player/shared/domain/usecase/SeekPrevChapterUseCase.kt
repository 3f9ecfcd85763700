/*
 * Suspends while ControlPlayerRepository moves playback to the previous chapter; no checks or
 * state live here.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class SeekPrevChapterUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
) {
    suspend operator fun invoke() {
        controlPlayerRepository.seekPrevChapter()
    }
}
