/*
 * Stores the local flag recording whether the sync onboarding was shown by delegating to
 * saveOnboardingShownValue.
 */
package ru.calvovel.android.book.sync.position.domain

import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioLocalSettingsRepository

/**
 * Save local settings, that show sync onboarding
 */
class SetIsShownSyncOnboardingUseCase(
    private val syncTextAndAudioLocalSettingsRepository : SyncTextAndAudioLocalSettingsRepository) {
    /**
     * Returns Unit with no try block, so any exception from the repository reaches the caller.
     */
    suspend operator fun invoke(isShown : Boolean){
        syncTextAndAudioLocalSettingsRepository.saveOnboardingShownValue(isShown)
    }
}
