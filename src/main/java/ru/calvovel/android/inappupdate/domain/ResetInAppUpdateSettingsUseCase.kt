/*
 * Use case that clears all stored in-app update settings by delegating to the repository.
 */
package ru.calvovel.android.inappupdate.domain

class ResetInAppUpdateSettingsUseCase(private val inAppUpdateSettingsRepository: InAppUpdateSettingsRepository) {
    /**
     * Clears in app update settings.
     */
    operator fun invoke() {
        inAppUpdateSettingsRepository.clearSettings()
    }
}
