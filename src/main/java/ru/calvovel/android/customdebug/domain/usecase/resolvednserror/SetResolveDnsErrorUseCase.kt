/*
 * Writes the given resolve DNS error flag into the network settings repository, where
 * GetResolveDnsErrorUseCase reads it from the same property.
 */
package ru.calvovel.android.customdebug.domain.usecase.resolvednserror

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

class SetResolveDnsErrorUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {

    operator fun invoke(isEnabled: Boolean) {
        networkSettingsRepository.isResolveDnsErrorEnabled = isEnabled
    }
}
