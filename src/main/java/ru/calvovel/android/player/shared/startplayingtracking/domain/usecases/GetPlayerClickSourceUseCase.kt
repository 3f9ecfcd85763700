/*
 * Returns the click source currently held by the click-source repository, the value stored by
 * SetPlayerClickSourceUseCase.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.PlayerClickSourceRepository

class GetPlayerClickSourceUseCase(private val playerClickSourceRepository: PlayerClickSourceRepository) {
    operator fun invoke() = playerClickSourceRepository.clickSource
}
