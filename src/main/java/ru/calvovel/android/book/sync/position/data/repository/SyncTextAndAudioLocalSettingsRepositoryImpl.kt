/*
 * Exposes the onboarding-shown flag to the domain layer by forwarding each call to the preferences
 * wrapper.
 */
package ru.calvovel.android.book.sync.position.data.repository

import ru.calvovel.android.book.sync.position.data.prefs.SyncTextAndAudioSharedPreferencesWrapper
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioLocalSettingsRepository

internal class SyncTextAndAudioLocalSettingsRepositoryImpl(
    private val syncTextAndAudioSharedPreferencesWrapper: SyncTextAndAudioSharedPreferencesWrapper,
) : SyncTextAndAudioLocalSettingsRepository {

    /**
     * Although declared suspend, this neither switches threads nor suspends, so the preferences
     * read runs on the caller's thread.
     */
    override suspend fun isShownOnboarding(): Boolean {
        return syncTextAndAudioSharedPreferencesWrapper.isShownOnboarding()
    }

    override suspend fun saveOnboardingShownValue(isShown: Boolean) {
        syncTextAndAudioSharedPreferencesWrapper.saveOnboardingShownValue(isShown)
    }
}
