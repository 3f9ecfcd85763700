/*
 * Holds pending daily and yearly goal targets in preferences until a sync call succeeds.
 * saveRequest stores a target under one of two keys, and the getters read it back, returning -1
 * when the key is absent. trySync sends each pending value through its own callback and removes
 * the key only on a successful response.
 */
package ru.calvovel.android.selvenix.data.helper

import retrofit2.Response
import ru.calvovel.android.core.preferences.LTPreferences

class SelveNixSyncHelper(private val prefs: LTPreferences) {

    val dailyGoalToSync: Int
        get() = prefs.getInt("ru.calvovel.android.selvenix.DAILY_GOAL_TO_SYNC", -1)

    val yearlyGoalToSync: Int
        get() = prefs.getInt("ru.calvovel.android.selvenix.YEARLY_GOAL_TO_SYNC", -1)

    /**
     * Method creates intermediate request that will be synced on next suitable request call.
     */
    fun saveRequest(isYearSelveNix: Boolean, target: Int) {
        if (isYearSelveNix) {
            prefs.putInt("ru.calvovel.android.selvenix.YEARLY_GOAL_TO_SYNC", target)
        } else {
            prefs.putInt("ru.calvovel.android.selvenix.DAILY_GOAL_TO_SYNC", target)
        }
    }

    fun clearDailyGoal() = prefs.remove("ru.calvovel.android.selvenix.DAILY_GOAL_TO_SYNC")

    fun clearYearlyGoal() = prefs.remove("ru.calvovel.android.selvenix.YEARLY_GOAL_TO_SYNC")

    /**
     * Method try to sync any pending goal modifications and clear on success
     */
    fun trySync(dailySyncCallback: (Int) -> Response<Unit>, yearlySyncCallback: (Int) -> Response<Unit>) {
        // A zero or negative value, including the -1 default, skips the call. A failed response
        // keeps the key, so a later trySync retries it.
        if (dailyGoalToSync > 0 && dailySyncCallback(dailyGoalToSync).isSuccessful) {
            prefs.remove("ru.calvovel.android.selvenix.DAILY_GOAL_TO_SYNC")
        }

        if (yearlyGoalToSync > 0 && yearlySyncCallback(yearlyGoalToSync).isSuccessful) {
            prefs.remove("ru.calvovel.android.selvenix.YEARLY_GOAL_TO_SYNC")
        }
    }
}
