package ru.calvovel.android.performance.domain.usecases

import ru.calvovel.android.performance.data.PerformanceRepository

class RemoveTraceUseCase(private val performanceRepository: PerformanceRepository) {
    operator fun invoke(traceTitle: String) = performanceRepository.removeTrace(traceTitle)
}
