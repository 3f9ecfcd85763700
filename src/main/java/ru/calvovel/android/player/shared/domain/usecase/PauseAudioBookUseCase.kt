/*
 * Pauses playback by delegating to the control repository and returns whatever its pause call
 * returns.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class PauseAudioBookUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
) {

    suspend operator fun invoke() = controlPlayerRepository.pause()
}
