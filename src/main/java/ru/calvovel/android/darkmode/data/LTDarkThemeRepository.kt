/*
 * Keeps the dark-theme choice in preferences under one key and mirrors each save into a state
 * flow. Reads fall back to a default that depends on the SDK level. The stored choice is
 * translated to an AppCompatDelegate night mode on every read.
 */
package ru.calvovel.android.darkmode.data

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.darkmode.DarkThemeSettings
import ru.calvovel.android.commons.di.BuildVersionProvider

class LTDarkThemeRepository(
    private val preferences: BaseLTPreferences,
    private val buildVersionProvider: BuildVersionProvider,
    appConfigurationProvider: AppConfigurationProvider
) : BaseLTDarkThemeRepository {

    private val darkModeState by lazy {
        MutableStateFlow(value = darkModeSettings)
    }

    init {
        // On e-ink configurations the choice is forced to off each time this class is constructed,
        // overwriting any saved value.
        if (appConfigurationProvider.isEink) {
            saveDarkModeSettings(DarkThemeSettings.TURN_OFF)
        }
    }

    override fun getDarkModeCurrent(): Flow<Int> {
        return darkModeState
    }

    override val darkModeSettings: Int
        get() {
            // Below Android 10 (Q) the default is off; from Q on it is DEFAULT.
            val defaultSettings = when (buildVersionProvider.buildVersionSdk < Build.VERSION_CODES.Q) {
                true -> DarkThemeSettings.TURN_OFF
                false -> DarkThemeSettings.DEFAULT
            }
            return preferences.getInt(KEY_CURRENT_SETTINGS, defaultSettings)
        }

    override val currentSettingsAppCompatDelegate: Int
        get() = when (darkModeSettings) {
            DarkThemeSettings.TURN_ON -> AppCompatDelegate.MODE_NIGHT_YES
            DarkThemeSettings.TURN_OFF -> AppCompatDelegate.MODE_NIGHT_NO
            else -> when (buildVersionProvider.buildVersionSdk < Build.VERSION_CODES.Q) {
                true -> AppCompatDelegate.MODE_NIGHT_NO
                false -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        }

    override fun saveDarkModeSettings(settings: Int) {
        darkModeState.update { settings }
        preferences.putInt(KEY_CURRENT_SETTINGS, settings)
    }

    companion object {
        const val KEY_CURRENT_SETTINGS = "ru.calvovel.android.models.LTDarkThemeManager.currentSettings"
    }
}
