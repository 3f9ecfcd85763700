/*
 * Tracks whether the app has started before through a preferences flag that reads true until
 * setFirstStartPassed stores false, after which isFirstStart returns false.
 */
package ru.calvovel.android.splash.domain.usecases

import ru.calvovel.android.core.preferences.BaseLTPreferences

class IsFirstStartUseCase(
    private val preferences: BaseLTPreferences
) {
    fun isFirstStart(): Boolean = with(preferences) {
        getBoolean(KEY_FIRST_START, true)
    }

    fun setFirstStartPassed() = with(preferences) {
        putBoolean(KEY_FIRST_START, false)
    }

    companion object {
        private const val KEY_FIRST_START = "LitresApp.FIRST_START_UPDATED"
    }
}
