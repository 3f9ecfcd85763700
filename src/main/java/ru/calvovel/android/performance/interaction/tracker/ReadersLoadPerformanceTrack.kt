package ru.calvovel.android.performance.interaction.tracker

import ru.calvovel.android.performance.interaction.api.PerformanceModuleApi

/** Times the readers' and the player's loading, under the keys of ReadersPerformanceTracingKeys. */
class ReadersLoadPerformanceTrack(private val performanceModuleApi: PerformanceModuleApi) {
    fun startScreenLoadTrack(key: String) {
        performanceModuleApi.startTrace(key)
    }

    fun stopScreenLoadTrack(key: String) {
        performanceModuleApi.stopTrace(key)
    }

    fun removeScreenLoadTrace(key: String) {
        performanceModuleApi.removeTrace(key)
    }
}
