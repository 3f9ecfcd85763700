/*
 * Looks up the stored playback speed for one art and falls back to a shared preference value.
 */
package ru.calvovel.android.playerspeed.usecase

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.playerspeed.repository.PlayerSpeedRepository

class GetPlayerSpeedForArtUseCase(
    private val playerSpeedRepository: PlayerSpeedRepository,
    private val prefs: LTPreferences
) {
    suspend operator fun invoke(artId: Long): Float {
        val domain = playerSpeedRepository.getPlayerSpeedForArt(artId)
        // With no stored entry, the last speed saved under PLAYBACK_STATE is used, or 1f if that
        // key was never written.
        return domain?.speed ?: prefs.getFloat("PLAYBACK_STATE", 1f)
    }
}
