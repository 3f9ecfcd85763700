package ru.calvovel.android.performance.domain.usecases

import ru.calvovel.android.performance.data.PerformanceRepository

class StartTraceUseCase(private val performanceRepository: PerformanceRepository) {
    operator fun invoke(traceTitle: String, parentTraceTitle: String? = null) =
        performanceRepository.startTrace(traceTitle, parentTraceTitle)
}
