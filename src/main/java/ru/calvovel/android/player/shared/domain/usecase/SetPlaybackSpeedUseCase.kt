/*
 * Passes the given speed unchanged to ControlPlayerRepository.setPlaybackSpeed, without checking
 * its value here at all.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class SetPlaybackSpeedUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
) {
    suspend operator fun invoke(speed: Float) {
        controlPlayerRepository.setPlaybackSpeed(speed)
    }
}
