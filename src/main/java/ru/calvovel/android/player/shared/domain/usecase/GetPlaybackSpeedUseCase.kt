/*
 * Suspends on the repository's playback speed getter and returns whatever type it produces.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class GetPlaybackSpeedUseCase(
    private val controlPlayerRepository: ControlPlayerRepository
) {
    suspend operator fun invoke() = controlPlayerRepository.getPlaybackSpeed()
}
