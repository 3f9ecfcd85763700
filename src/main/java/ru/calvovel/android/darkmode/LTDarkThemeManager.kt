/*
 * Turns the stored dark-theme choice and the activity's uiMode into a night or light state
 * published as a flow. Setting currentSettings saves the choice, applies it app-wide through
 * AppCompatDelegate, then recomputes the state. actualizeAfterOnCreate recomputes the state from
 * current values without saving anything.
 */
package ru.calvovel.android.darkmode

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.calvovel.android.darkmode.data.BaseLTDarkThemeRepository
import ru.calvovel.android.darkmode.di.ActivityUiModeDependencyProvider

class LTDarkThemeManager(
    private val darkThemeRepository: BaseLTDarkThemeRepository,
    private val activityUiModeDependencyProvider: ActivityUiModeDependencyProvider
) {

    /**
     * Built on first access, so the initial value reads isModeDark at that moment, not at
     * construction.
     */
    private val darkModeState by lazy {
        MutableStateFlow(
            value = if (isModeDark) {
                PhoneThemeSettings.NIGHT
            } else {
                PhoneThemeSettings.LIGHT
            }
        )
    }

    val darkModeCurrent: Flow<PhoneThemeSettings>
        get() = darkModeState

    val isModeDark: Boolean
        get() {
            // With no activity the result is light, even when the stored choice maps to
            // MODE_NIGHT_YES.
            if (!activityUiModeDependencyProvider.hasActivity) return false
            val nightModeFlag = activityUiModeDependencyProvider.activityUiMode and Configuration.UI_MODE_NIGHT_MASK
            val appMode = darkThemeRepository.currentSettingsAppCompatDelegate
            val isAppMode = appMode == AppCompatDelegate.MODE_NIGHT_YES
            // Follow-system counts as dark only when the activity's night bits say yes. For
            // example, MODE_NIGHT_FOLLOW_SYSTEM with UI_MODE_NIGHT_NO gives false.
            val isSystemMode = appMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM &&
                    nightModeFlag == Configuration.UI_MODE_NIGHT_YES
            return isAppMode || isSystemMode
        }

    fun actualizeAfterOnCreate() {
        darkModeState.update {
            if (isModeDark) {
                PhoneThemeSettings.NIGHT
            } else {
                PhoneThemeSettings.LIGHT
            }
        }
    }

    @DarkThemeSettings
    var currentSettings: Int = darkThemeRepository.darkModeSettings
        set(value) {
            field = value
            darkThemeRepository.saveDarkModeSettings(value)
            // Must run after saving, because the delegate mode is read back from the repository.
            AppCompatDelegate.setDefaultNightMode(darkThemeRepository.currentSettingsAppCompatDelegate)
            darkModeState.update {
                if (isModeDark) {
                    PhoneThemeSettings.NIGHT
                } else {
                    PhoneThemeSettings.LIGHT
                }
            }
        }
}
