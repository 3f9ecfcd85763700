/*
 * Contract for storing the dark-theme choice and mapping it to an AppCompatDelegate night mode.
 */
package ru.calvovel.android.darkmode.data

import kotlinx.coroutines.flow.Flow

interface BaseLTDarkThemeRepository {
    fun getDarkModeCurrent(): Flow<Int>
    val darkModeSettings: Int
    fun saveDarkModeSettings(settings: Int)
    val currentSettingsAppCompatDelegate: Int
}
