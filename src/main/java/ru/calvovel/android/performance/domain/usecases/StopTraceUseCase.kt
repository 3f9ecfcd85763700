package ru.calvovel.android.performance.domain.usecases

import ru.calvovel.android.performance.data.PerformanceRepository

/** Stops the trace; false when no trace was running under that title. */
class StopTraceUseCase(private val performanceRepository: PerformanceRepository) {
    operator fun invoke(traceTitle: String): Boolean = performanceRepository.stopTrace(traceTitle)
}
