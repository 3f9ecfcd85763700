/*
 * Contract for a player settings store: suspend calls load, update and clear it, while
 * playerSettings exposes the current value, which may be null, as a StateFlow.
 */
package ru.calvovel.android.playersettings

import kotlinx.coroutines.flow.StateFlow

interface PlayerSettingsRepository {

    fun isSettingsEnabled(): Boolean

    suspend fun loadPlayerSettings()

    suspend fun updatePlayerSettings(playerSettingsDomain: PlayerSettingsDomain)

    suspend fun clearPlayerSettings()

    val playerSettings: StateFlow<PlayerSettingsDomain?>
}
