/*
 * Reads the long-timeout flag from NetworkSettingsRepository when invoked and returns it
 * unchanged.
 */
package ru.calvovel.android.customdebug.domain.usecase.timeout

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

class GetLongTimeoutUseCase(
    private val networkSettingsRepository: NetworkSettingsRepository,
) {
    operator fun invoke(): Boolean = networkSettingsRepository.isLongTimeoutEnabled
}
