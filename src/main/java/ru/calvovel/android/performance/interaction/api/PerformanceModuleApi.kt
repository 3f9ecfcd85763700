package ru.calvovel.android.performance.interaction.api

/**
 * Facade of the performance module: measures how long a named process takes, from startTrace to
 * stopTrace; removeTrace drops a trace without reporting it.
 */
interface PerformanceModuleApi {
    fun startTrace(traceTitle: String, parentTraceTitle: String? = null)

    fun stopTrace(traceTitle: String)

    fun removeTrace(traceTitle: String)
}
