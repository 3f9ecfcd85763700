/*
 * Stores player settings as a JSON string inside the proto preferences store and mirrors the
 * latest value in a state flow that observers read. loadPlayerSettings fills the flow from storage
 * only when the remote flag is on. updatePlayerSettings writes storage first and then the flow,
 * and clearPlayerSettings empties both. The flow starts as null, so readers see null until a load
 * or update runs.
 */
package ru.calvovel.android.playersettings.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.datasource.ProtoDataStore
import ru.calvovel.android.playersettings.PlayerSettingsDomain
import ru.calvovel.android.playersettings.PlayerSettingsRepository
import ru.calvovel.android.remoteconfig.RemoteConfig

class PlayerSettingsRepositoryImpl(
    private val dataStore: ProtoDataStore,
    private val remoteConfig: RemoteConfig,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : PlayerSettingsRepository {

    /**
     * Null means there are no settings: nothing loaded yet, the flag is off, nothing stored, a
     * decode failure, or cleared.
     */
    private val settingsState = MutableStateFlow<PlayerSettingsDomain?>(null)
    override val playerSettings: StateFlow<PlayerSettingsDomain?> = settingsState.asStateFlow()

    override fun isSettingsEnabled(): Boolean {
        return remoteConfig.getBoolean("feature_android_rx2032")
    }

    override suspend fun loadPlayerSettings() {
        if(!isSettingsEnabled())
            return

        withContext(dispatcherProvider.io()) {
            // Any read or decode failure is swallowed and sets the state to null. A missing or
            // empty stored string also yields null.
            settingsState.value = runCatching {
                dataStore.dataStorePreferencesFlow.firstOrNull()
                        ?.takeIf { !it.playerSettings.isNullOrEmpty() }
                        ?.let { preference ->
                            Json.decodeFromString(PlayerSettingsDomain.serializer(), preference.playerSettings)
                        }
            }.getOrNull()
        }
    }

    override suspend fun updatePlayerSettings(playerSettingsDomain: PlayerSettingsDomain) {
        // Encode and write failures are swallowed. The state changes only after the write
        // succeeds, so it never shows settings that were not stored.
        runCatching {
            val serializedSettings = Json.encodeToString(PlayerSettingsDomain.serializer(), playerSettingsDomain)

            dataStore.dataStorePreferences.updateData { prefs ->
                prefs.toBuilder()
                    .setPlayerSettings(serializedSettings)
                    .build()
            }

            settingsState.value = playerSettingsDomain
        }
    }

    override suspend fun clearPlayerSettings() {
        dataStore.dataStorePreferences.updateData{ prefs ->
            prefs.toBuilder()
                .clearPlayerSettings()
                .build()
        }
        // Unlike in update, a failed write here propagates and leaves the state unchanged.
        settingsState.value = null
    }
}
