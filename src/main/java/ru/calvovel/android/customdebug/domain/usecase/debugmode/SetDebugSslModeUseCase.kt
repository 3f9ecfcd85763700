/*
 * Writes the given debug SSL mode flag to the network settings repository, where
 * GetDebugSslModeUseCase reads the same property back.
 */
package ru.calvovel.android.customdebug.domain.usecase.debugmode

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

class SetDebugSslModeUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {

    operator fun invoke(isEnabled: Boolean) {
        networkSettingsRepository.isDebugSslModeEnabled = isEnabled
    }
}
