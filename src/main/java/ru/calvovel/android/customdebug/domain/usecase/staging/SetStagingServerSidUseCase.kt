/*
 * Saves the staging server sid to the network settings repository after trimming it.
 */
package ru.calvovel.android.customdebug.domain.usecase.staging

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

class SetStagingServerSidUseCase(
    private val networkSettingsRepository: NetworkSettingsRepository
) {
    operator fun invoke(address: String?) {
        // For example, " abc " becomes "abc", while null, "" or "   " are all stored as null.
        val address =
            if (address != null && address.trim().isNotEmpty()) address.trim() else null
        networkSettingsRepository.setStagingServerSid(address)
    }
}
