/*
 * Exposes the repository's clear operation as a suspend invoke, so callers use it like a function.
 */
package ru.calvovel.android.playerspeed.usecase

import ru.calvovel.android.playerspeed.repository.PlayerSpeedRepository

class ClearPlayerSpeedUseCase(
    private val playerSpeedRepository: PlayerSpeedRepository,
) {
    suspend operator fun invoke() {
        playerSpeedRepository.clear()
    }
}
