/*
 * Passes the WebP debug switch straight to the network settings repository, with no checks or
 * extra logic.
 */
package ru.calvovel.android.customdebug.domain.usecase.webp

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository

@StabilityInferred(parameters = 0)
class SetWebpSettingUseCase(
    private val networkSettingsRepository: NetworkSettingsRepository,
) {
    operator fun invoke(isEnabled: Boolean){
        networkSettingsRepository.setWebpSettingsEnabled(isEnabled)
    }
}
