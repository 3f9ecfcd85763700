/*
 * Reads the resolve DNS error flag from the network settings repository on each call and returns
 * it as a Boolean; SetResolveDnsErrorUseCase writes it.
 */
package ru.calvovel.android.customdebug.domain.usecase.resolvednserror

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

class GetResolveDnsErrorUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {

    operator fun invoke(): Boolean {
        return networkSettingsRepository.isResolveDnsErrorEnabled
    }
}
