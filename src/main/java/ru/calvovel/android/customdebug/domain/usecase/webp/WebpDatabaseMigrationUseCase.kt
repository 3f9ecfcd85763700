/*
 * Forwards the WebP database migration flag to the network settings repository and adds no logic
 * of its own.
 */
package ru.calvovel.android.customdebug.domain.usecase.webp

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

@StabilityInferred(parameters = 0)
class WebpDatabaseMigrationUseCase(
    private val networkSettingsRepository: NetworkSettingsRepository,
) {
    /**
     * Because this is suspend, it must be called from a coroutine.
     */
    suspend operator fun invoke(migrateToWebp: Boolean) {
        networkSettingsRepository.webpDatabaseMigrate(migrateToWebp)
    }
}
