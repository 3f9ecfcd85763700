/*
 * Passes the release of the media controller straight to ControlPlayerRepository, with no checks
 * or state of its own.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class ReleaseMediaControllerUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
){
    operator fun invoke() {
        controlPlayerRepository.releaseMediaController()
    }
}
