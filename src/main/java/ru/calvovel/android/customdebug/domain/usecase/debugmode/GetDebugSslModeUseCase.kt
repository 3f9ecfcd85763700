/*
 * Reads the debug SSL mode flag straight from the network settings repository on each call, with
 * no caching or conversion.
 */
package ru.calvovel.android.customdebug.domain.usecase.debugmode

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

class GetDebugSslModeUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {

    operator fun invoke() = networkSettingsRepository.isDebugSslModeEnabled
}
