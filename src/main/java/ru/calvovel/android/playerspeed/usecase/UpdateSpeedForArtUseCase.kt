/*
 * Records a chosen speed twice: once as the global last-used value in preferences and once as the
 * per-art entry in the repository.
 */
package ru.calvovel.android.playerspeed.usecase

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.playerspeed.model.PlayerSpeedDomain
import ru.calvovel.android.playerspeed.repository.PlayerSpeedRepository

class UpdateSpeedForArtUseCase(
    private val playerSpeedRepository: PlayerSpeedRepository,
    private val prefs: LTPreferences
) {
    suspend operator fun invoke(artId: Long, speed: Float) {
        // Writing PLAYBACK_STATE makes this speed the fallback that GetPlayerSpeedForArtUseCase
        // returns for arts without their own entry.
        prefs.putFloat("PLAYBACK_STATE", speed)
        val domain = PlayerSpeedDomain(artId, speed)
        playerSpeedRepository.setPlayerSpeedForArt(domain)
    }
}
