/*
 * Suspends while ControlPlayerRepository seeks playback forward by its increment, with no checks
 * or state of its own.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class SeekForwardIncrementUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
) {
    suspend operator fun invoke() {
        controlPlayerRepository.seekForwardIncrement()
    }
}
