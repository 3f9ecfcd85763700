package ru.calvovel.android.customdebug.domain.usecase.debugmode

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

/**
 * Use case for update debug mode state
 *
 * @property networkSettingsRepository - [NetworkSettingsRepository]
 */
internal class SetDebugModeUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {
    /**
     * Persists the flag via the repository; this use case adds no validation or side effects.
     */
    operator fun invoke(isEnabled: Boolean) = networkSettingsRepository.setDebugModeEnabled(isEnabled)
}
