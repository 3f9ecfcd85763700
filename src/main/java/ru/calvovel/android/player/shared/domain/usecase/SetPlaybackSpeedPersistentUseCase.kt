package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class SetPlaybackSpeedPersistentUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
    private val prefs: LTPreferences
) {
    /**
     * Applies the speed to the player and keeps it under "PLAYBACK_STATE", the speed the player
     * service starts with and the fallback for arts without their own speed.
     */
    suspend operator fun invoke(speed: Float) {
        controlPlayerRepository.setPlaybackSpeed(speed)
        prefs.putFloat("PLAYBACK_STATE", speed)
    }
}
