package ru.calvovel.android.rateapp.domain

import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.preferences.data.repository.PreferencesRepository

/**
 * Used for resetting all filters related to how often the app should display
 * the RateDialog
 * @property preferences interface to access app preferences
 * @property timeUtils used to get current time
 */
class ResetLaunchPreferencesRateAppDialogUseCase(
    private val preferences: PreferencesRepository,
    private val timeUtils: TimeUtils
) {
    /**
     * Restarts the display counters: the turn-on time becomes now and the launch count becomes
     * zero, so the dialog waits afresh.
     */
    operator fun invoke() {
        val currentTime = timeUtils.getCurrentTime()
        // These keys must match the ones read when deciding to show the dialog.
        preferences.putLong("ru.calvovel.android.RateDialogManager.PARAM_TIME_TURN_ON", currentTime)
        preferences.putLong("ru.calvovel.android.RateDialogManager.PARAM_LAUNCH_TIMES_COUNT", 0)
    }
}
