package ru.calvovel.android.performance.interaction.tracker

/**
 * Starts each trace at most once per app session; a trace may be nested under a parent trace.
 */
interface OncePerSessionPerformanceTracker {
    fun startTrackOnce(key: String, parentKey: String? = null)

    fun stopTrackOnce(key: String)

    fun removeTrace(key: String)
}
