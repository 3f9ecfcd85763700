/*
 * Clears stored player settings through the repository when invoked as a suspend callable object.
 */
package ru.calvovel.android.playersettings.usecase

import ru.calvovel.android.playersettings.PlayerSettingsRepository

class ClearPlayerSettingsUseCase(
    private val playerSettingsRepository: PlayerSettingsRepository,
) {

    suspend operator fun invoke() {
        playerSettingsRepository.clearPlayerSettings()
    }

}
