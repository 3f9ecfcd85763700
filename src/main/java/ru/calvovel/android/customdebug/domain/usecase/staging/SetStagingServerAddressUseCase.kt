/*
 * Trims a staging server address and saves it through the repository's suspend setter, so callers
 * must invoke it from a coroutine.
 */
package ru.calvovel.android.customdebug.domain.usecase.staging

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

class SetStagingServerAddressUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {
    /**
     * Trimming runs first, so " x " saves "x", while whitespace-only input saves null and clears
     * the address.
     */
    suspend operator fun invoke(address: String?) {
        // A blank address is stored as null
        networkSettingsRepository.setStagingServerAddress(address?.trim().takeIf { s -> !s.isNullOrBlank() })
    }
}
