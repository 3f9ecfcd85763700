/*
 * Adds one to a persistent app start counter on each call; a missing value reads as zero, so the
 * first call stores 1.
 */
package ru.calvovel.android.splash.domain.usecases

import ru.calvovel.android.core.preferences.BaseLTPreferences

class IncreaseLaunchedCountUseCase(
    private val preferences: BaseLTPreferences
) {
    operator fun invoke() = with(preferences) {
        val count = getInt(PREF_START_COUNT, 0)
        putInt(PREF_START_COUNT, count + 1)
    }

    companion object {
        private const val PREF_START_COUNT = "app_start_counter"
    }
}
