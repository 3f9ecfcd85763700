/*
 * Reads the persisted onboarding-shown flag, which is false until something saves it through the
 * settings repository.
 */
package ru.calvovel.android.book.sync.position.domain

import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioLocalSettingsRepository

class IsShownSyncOnboardingUseCase(
    private val syncTextAndAudioLocalSettingsRepository: SyncTextAndAudioLocalSettingsRepository
) {

    suspend operator fun invoke() = syncTextAndAudioLocalSettingsRepository.isShownOnboarding()
}
