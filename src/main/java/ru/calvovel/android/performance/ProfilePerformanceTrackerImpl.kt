/*
 * Maps each profile performance value to a repository trace title and removes, starts or stops
 * that trace.
 */
package ru.calvovel.android.performance

import ru.calvovel.android.performance.data.PerformanceRepository
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker

internal class ProfilePerformanceTrackerImpl(
    private val performanceRepository: PerformanceRepository,
) : ProfilePerformanceTracker {

    override fun removePerformance(performance: ProfilePerformanceTracker.ProfilePerformance) {
        performanceRepository.removeTrace(performance.value)
    }

    override fun startPerformance(performance: ProfilePerformanceTracker.ProfilePerformance) {
        // Clearing an earlier run first means a restart gets a fresh Firebase trace and aborts any
        // pending Sentry work.
        performanceRepository.removeTrace(performance.value)
        performanceRepository.startTrace(traceTitle = performance.value)
    }

    /**
     * Returns false when no Firebase trace was running for this title.
     */
    override fun stopAndRemovePerformance(performance: ProfilePerformanceTracker.ProfilePerformance): Boolean =
        performanceRepository.stopTrace(performance.value)
}
