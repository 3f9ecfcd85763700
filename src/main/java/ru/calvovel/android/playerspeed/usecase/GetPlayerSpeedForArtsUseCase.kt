/*
 * Asks the repository for the speeds of all arts from a coroutine; nothing is returned to the
 * caller.
 */
package ru.calvovel.android.playerspeed.usecase

import ru.calvovel.android.playerspeed.repository.PlayerSpeedRepository

class GetPlayerSpeedForArtsUseCase(
    private val playerSpeedRepository: PlayerSpeedRepository
) {
    suspend operator fun invoke() {
        playerSpeedRepository.getPlayerSpeedForArts()
    }
}
