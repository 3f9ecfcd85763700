/*
 * Suspends until the control player repository has initialized the player with the last book,
 * adding no logic of its own.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

/**
 * Init player by last book
 */
class InitPlayerByLastBookUseCase(
    private val controlPlayerRepository: ControlPlayerRepository
) {
    suspend operator fun invoke() {
        controlPlayerRepository.initPlayerLastBook()
    }
}
