package ru.calvovel.android.customdebug.domain.usecase.proxy

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

/**
 * Use case for get proxy state
 *
 * @property networkSettingsRepository - [NetworkSettingsRepository]
 */
internal class GetProxyStateUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {
    /**
     * Queried on every call, so the result reflects the latest value set through the setter.
     */
    operator fun invoke(): Boolean = networkSettingsRepository.isProxyEnabled()
}
