package ru.calvovel.android.tiles.useCase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

/**
 * [IsAudioFragmentInMiniPlayerEnabledUseCase] - checks if feature flag is enabled
 * for the [ABTest.AudioFragmentInMiniPlayer] experiment.
 *
 * @property abTestService - service that gives access to the AB test hub.
 */
class IsAudioFragmentInMiniPlayerEnabledUseCase(private val abTestService: AbTestService) {
    /**
     * Returns the flag for the AudioFragmentInMiniPlayer experiment as reported by the AB test
     * service on each call; nothing is cached here.
     */
    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.AudioFragmentInMiniPlayer)
    }
}
