/*
 * Declares suspend storage for whether onboarding has been shown.
 */
package ru.calvovel.android.book.sync.position.domain.repository

interface SyncTextAndAudioLocalSettingsRepository {
    suspend fun isShownOnboarding(): Boolean
    suspend fun saveOnboardingShownValue(isShown: Boolean)
}
