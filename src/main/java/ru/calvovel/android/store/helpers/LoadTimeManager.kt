/*
 * Tracks which main-page sections are loading and stores when the main-page cache expires, as an
 * absolute time in preferences. needRefresh is true only when no tracked load is running and the
 * cache has expired. Callers should call updateCacheKey after a successful load to push the expiry
 * forward.
 */
package ru.calvovel.android.store.helpers

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.LTTimeUtils

class LoadTimeManager(
    val prefs: LTPreferences
) {

    var isContentLoading = false
    var isGenresLoading = false
    var isSelectionsLoading = false
    var isQuotesLoading = false
    var isReadyToDownload = true

    fun isLoading(): Boolean {
        return isContentLoading
    }

    /**
     * isReadyToDownload does not take part here. Of the load flags, only isContentLoading goes
     * through isLoading().
     */
    val needRefresh: Boolean
        get() = !isGenresLoading
                && !isLoading()
                && !isSelectionsLoading
                && !isQuotesLoading
                && !isCacheValid()

    /**
     * The stored value is an expiry time, not a last-update time. A missing key reads as 0 and
     * counts as invalid. Otherwise the cache stays valid while the expiry is later than now.
     */
    fun isCacheValid(): Boolean {
        return prefs.getLong(lastUpdatedMainKey, 0) > 0
                && prefs.getLong(lastUpdatedMainKey, 0) > LTTimeUtils.getCurrentTime()
    }

    /**
     * With A_PERIOD = 4 × 3,600,000 = 14,400,000 ms, a call at time T makes the cache valid until
     * T + 14,400,000.
     */
    fun updateCacheKey() {
        val expirationTime = LTTimeUtils.getCurrentTime() + A_PERIOD
        prefs.putLong(lastUpdatedMainKey, expirationTime)
    }

    companion object {
        private const val lastUpdatedMainKey = "lastUpdatedMainKey"

        // Main page cache lifetime: four hours
        private const val A_PERIOD = (4 * 60 * 60_000).toLong()
    }
}
