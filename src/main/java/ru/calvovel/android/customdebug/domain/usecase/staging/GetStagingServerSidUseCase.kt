/*
 * Returns the staging server sid exactly as the network settings repository returns it.
 */
package ru.calvovel.android.customdebug.domain.usecase.staging

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

class GetStagingServerSidUseCase(
    private val networkSettingsRepository: NetworkSettingsRepository
) {
    operator fun invoke() = networkSettingsRepository.getStagingServerSid()
}
