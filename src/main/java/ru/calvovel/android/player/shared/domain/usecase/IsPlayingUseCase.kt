/*
 * Reports whether the current media controller is playing, and treats a missing controller as not
 * playing.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class IsPlayingUseCase(
    private val controlPlayerRepository: ControlPlayerRepository
) {

    operator fun invoke() =
        controlPlayerRepository.mediaControllerFlow.value?.isPlaying ?: false
}
