/*
 * Stores the user's safe-mode setting as an int preference. Reading derives a default from a
 * separate boolean key, "nude18", when that key exists. Writing touches only the int key.
 */
package ru.calvovel.android.adultdialog.data

import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel
import ru.calvovel.android.core.preferences.LTPreferences

class UserSettingSafeModeLocalDataSource(private val preferences: LTPreferences) {
    internal companion object {
        private const val PREF_NUDE18 = "nude18"

        private const val PREF_USER_SETTING_SAFE_MODE = "ru.calvovel.android.adultContentFilter"
    }

    fun get(): UserSettingSafeModeDomainModel {
        // The default stays NOT_SPECIFIED unless the boolean key is present.
        var defaultValue = UserSettingSafeModeDomainModel.NOT_SPECIFIED
        if (preferences.containsKey(PREF_NUDE18)) {
            val isSafeModeEnabled = preferences.getBoolean(PREF_NUDE18, false)
            defaultValue = if (isSafeModeEnabled) {
                UserSettingSafeModeDomainModel.ENABLED
            } else {
                UserSettingSafeModeDomainModel.DISABLED
            }
        }

        // If the int key is absent, the default's intValue comes back. If the stored int maps to
        // no model value, from returns null and the default is used. Example: nude18=true with no
        // int stored gives ENABLED.
        val type = preferences.getInt(PREF_USER_SETTING_SAFE_MODE, defaultValue.intValue)
        return UserSettingSafeModeDomainModel.from(type) ?: defaultValue
    }

    fun put(userSettingSafeModeDomainModel: UserSettingSafeModeDomainModel) {
        // The boolean key is left as it is. Once an int is stored, it takes priority on reads as
        // long as from recognises it.
        preferences.putInt(PREF_USER_SETTING_SAFE_MODE, userSettingSafeModeDomainModel.intValue)
    }
}
