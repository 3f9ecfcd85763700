/*
 * Reads the custom-settings flag from LTPreferences, giving false when it was never stored.
 */
package ru.calvovel.android.core.settings

import ru.calvovel.android.core.preferences.LTPreferences

class IsCustomSettingsActiveUseCase(private val preferences: LTPreferences) {
    operator fun invoke(): Boolean {
        return preferences.getBoolean("Profile.CustomSettings.Enabled", false)
    }
}
