/*
 * Contract for starting, stopping and removing traces by title, and reading one back as a
 * LitresTrace.
 */
package ru.calvovel.android.performance.data

import ru.calvovel.android.performance.domain.models.LitresTrace

interface PerformanceRepository {
    fun startTrace(traceTitle: String, parentTraceTitle: String? = null)

    fun stopTrace(traceTitle: String): Boolean

    fun removeTrace(traceTitle: String)

    fun getLitresTrace(traceTitle: String): LitresTrace
}
