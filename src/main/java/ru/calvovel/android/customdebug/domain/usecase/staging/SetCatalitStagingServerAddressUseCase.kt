/*
 * Trims the catalit staging server address and stores it in NetworkSettingsRepository by assigning
 * the repository property synchronously.
 */
package ru.calvovel.android.customdebug.domain.usecase.staging

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

class SetCatalitStagingServerAddressUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {
    /**
     * Example: "  host " is stored as "host", while "   ", "" and null all store null.
     */
    operator fun invoke(address: String?) {
        // A blank address is stored as null
        networkSettingsRepository.catalitStagingServerAddress = address?.trim().takeIf { s -> !s.isNullOrBlank() }
    }
}
