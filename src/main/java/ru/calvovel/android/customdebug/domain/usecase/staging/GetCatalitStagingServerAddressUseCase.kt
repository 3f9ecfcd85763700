/*
 * Reads the catalit staging server address straight from NetworkSettingsRepository on each call
 * and returns it unchanged.
 */
package ru.calvovel.android.customdebug.domain.usecase.staging

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

class GetCatalitStagingServerAddressUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {
    /**
     * Null means no address is set, and SetCatalitStagingServerAddressUseCase stores blank input
     * as null.
     */
    operator fun invoke(): String? {
        return networkSettingsRepository.catalitStagingServerAddress
    }
}
