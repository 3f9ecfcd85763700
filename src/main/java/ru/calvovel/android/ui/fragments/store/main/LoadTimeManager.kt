/*
 * Tracks three loading flags for the main store screen; the first time any setter leaves all three
 * false, a refresh deadline four hours ahead is fixed.
 */
package ru.calvovel.android.ui.fragments.store.main

class LoadTimeManager {
    var isGenresLoading: Boolean = false
        set(value) {
            field = value
            if (!field && !isContentLoading && !isSelectionsLoading) {
                onFirstlyLoaded()
            }
        }

    var isContentLoading: Boolean = false
        set(value) {
            field = value
            if (!field && !isGenresLoading && !isSelectionsLoading) {
                onFirstlyLoaded()
            }
        }

    var isSelectionsLoading: Boolean = false
        set(value) {
            field = value
            if (!field && !isGenresLoading && !isContentLoading) {
                onFirstlyLoaded()
            }
        }

    private var nextLoadTimeMs: Long = 0

    private fun onFirstlyLoaded() {
        // The deadline is set only once, while still zero; later idle moments do not push it
        // forward.
        if (nextLoadTimeMs == 0L) {
            nextLoadTimeMs = System.currentTimeMillis() + fourHoursMs
        }
    }

    fun getNeedRefresh(): Boolean {
        // Stays true once the deadline has passed, whenever all three flags are false.
        return !isGenresLoading && !isContentLoading && !isSelectionsLoading &&
                nextLoadTimeMs < System.currentTimeMillis()
    }

    fun isLoading() = isContentLoading

    companion object {
        private const val fourHoursMs = 1000 * 60 * 60 * 4L
        private const val lastUpdatedMainKey = "lastUpdatedMainKey"
    }
}
