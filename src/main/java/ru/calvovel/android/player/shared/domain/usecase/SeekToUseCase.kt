/*
 * Passes the given position unchanged to ControlPlayerRepository.seekTo, without checking its
 * range here.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class SeekToUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
) {
    suspend operator fun invoke(position: Long) {
        controlPlayerRepository.seekTo(position)
    }
}
