/*
 * Initializes the player with the last book only when HasBookInPlayerUseCase returns true;
 * otherwise the call does nothing.
 */
package ru.calvovel.android.player.shared.domain.scenario

import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.domain.usecase.HasBookInPlayerUseCase

class InitPlayerByLastBookScenario(
    private val controlPlayerRepository: ControlPlayerRepository,
    private val hasBookInPlayerUseCase: HasBookInPlayerUseCase
) {
    suspend operator fun invoke() {
        val haveLastBook = hasBookInPlayerUseCase()
        if (haveLastBook) {
            controlPlayerRepository.initPlayerLastBook()
        }
    }
}
