/*
 * Turns staging settings on or off by writing the flag straight to NetworkSettingsRepository, and
 * GetStagingSettingsUseCase reads it back.
 */
package ru.calvovel.android.customdebug.domain.usecase.staging

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

class SetStagingSettingsUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {
    /**
     * Unlike the staging address setter, this is not suspend and applies the value exactly as
     * given.
     */
    operator fun invoke(isEnabled: Boolean) {
        networkSettingsRepository.isStagingSettingsEnabled = isEnabled
    }
}
