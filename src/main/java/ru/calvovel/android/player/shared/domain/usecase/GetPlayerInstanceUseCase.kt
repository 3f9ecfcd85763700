/*
 * Exposes the repository's media controller as a nullable Player through a suspending invoke,
 * passing a null result straight through.
 */
package ru.calvovel.android.player.shared.domain.usecase

import androidx.media3.common.Player
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

public class GetPlayerInstanceUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
) {
    public suspend operator fun invoke(): Player? {
        return controlPlayerRepository.initAndGetMediaController()
    }
}
