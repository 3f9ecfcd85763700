/*
 * Writes the given Boolean to NetworkSettingsRepository's long-timeout flag, the same property the
 * matching getter use case reads.
 */
package ru.calvovel.android.customdebug.domain.usecase.timeout

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

class SetLongTimeoutUseCase(
    private val networkSettingsRepository: NetworkSettingsRepository,
) {
    operator fun invoke(isEnabled: Boolean) { networkSettingsRepository.isLongTimeoutEnabled = isEnabled }
}
