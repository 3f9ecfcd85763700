package ru.calvovel.android.customdebug.domain.usecase.proxy

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

/**
 * Use case for update proxy state
 *
 * @property networkSettingsRepository - [NetworkSettingsRepository]
 */
internal class SetProxyStateUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {
    /**
     * Passes the flag unchanged to the repository, which alone decides where it is stored.
     */
    operator fun invoke(isEnabled: Boolean) = networkSettingsRepository.setProxyEnabled(isEnabled)
}
