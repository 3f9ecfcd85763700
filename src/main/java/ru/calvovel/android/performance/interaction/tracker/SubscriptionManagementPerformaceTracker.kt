/*
 * Wraps the shared tracker for one trace that covers the full load of subscription management. The
 * start, stop and remove calls all use the same key.
 */
package ru.calvovel.android.performance.interaction.tracker

class SubscriptionManagementPerformaceTracker(private val oncePerSessionTracker: OncePerSessionPerformanceTracker)  {

    private val SUBSCRIPTION_MANAGEMENT_FULL_LOAD_DURATION_TRACK = "subscription_management_full_load"

    fun startSubscriptionManagementFullLoadTrack() {
        oncePerSessionTracker.startTrackOnce(SUBSCRIPTION_MANAGEMENT_FULL_LOAD_DURATION_TRACK)
    }

    fun stopSubscriptionManagementFullLoadTrack() {
        oncePerSessionTracker.stopTrackOnce(SUBSCRIPTION_MANAGEMENT_FULL_LOAD_DURATION_TRACK)
    }

    /**
     * Discards the trace through removeTrace instead of stopping it.
     */
    fun removeSubscriptionManagementFullLoadTrace() {
        oncePerSessionTracker.removeTrace(SUBSCRIPTION_MANAGEMENT_FULL_LOAD_DURATION_TRACK)
    }

}
