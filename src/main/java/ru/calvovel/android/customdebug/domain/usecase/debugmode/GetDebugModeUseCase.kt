package ru.calvovel.android.customdebug.domain.usecase.debugmode

import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

/**
 * Use case for get debug mode state
 *
 * @property networkSettingsRepository - [NetworkSettingsRepository]
 */
internal class GetDebugModeUseCase(private val networkSettingsRepository: NetworkSettingsRepository) {
    /**
     * Reads the stored flag on each call with no caching, so a later toggle is seen immediately.
     */
    operator fun invoke(): Boolean = networkSettingsRepository.isDebugModeEnabled()
}
