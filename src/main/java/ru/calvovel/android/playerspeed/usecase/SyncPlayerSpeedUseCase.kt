/*
 * Runs the repository's speed sync directly in the caller's coroutine, with no WorkManager
 * scheduling or network constraint.
 */
package ru.calvovel.android.playerspeed.usecase

import ru.calvovel.android.playerspeed.repository.PlayerSpeedRepository

class SyncPlayerSpeedUseCase(
    private val playerSpeedRepository: PlayerSpeedRepository
) {
    suspend operator fun invoke() {
        playerSpeedRepository.syncPlayerSpeed()
    }
}
