/*
 * Stores the given click source in the repository and replaces any earlier value, so the latest
 * call wins. GetPlayerClickSourceUseCase reads it back.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.PlayerClickSourceRepository

class SetPlayerClickSourceUseCase(private val playerClickSourceRepository: PlayerClickSourceRepository) {
    operator fun invoke(playerClickSource: PlayerClickSource) {
        playerClickSourceRepository.clickSource = playerClickSource
    }
}
