/*
 * Reports whether staging settings are switched on by reading isStagingSettingsEnabled from
 * NetworkSettingsRepository on each call.
 */
package ru.calvovel.android.customdebug.domain.usecase.staging

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

class GetStagingSettingsUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {
    /**
     * SetStagingSettingsUseCase writes the same property, so changes made there show up here.
     */
    operator fun invoke(): Boolean {
        return networkSettingsRepository.isStagingSettingsEnabled
    }
}
