package ru.calvovel.android.performance.interaction.api

import ru.calvovel.android.performance.domain.usecases.RemoveTraceUseCase
import ru.calvovel.android.performance.domain.usecases.StartTraceUseCase
import ru.calvovel.android.performance.domain.usecases.StopTraceUseCase

class PerformanceApiImpl(
    private val startTraceUseCase: StartTraceUseCase,
    private val stopTraceUseCase: StopTraceUseCase,
    private val removeTraceUseCase: RemoveTraceUseCase,
) : PerformanceModuleApi {

    override fun startTrace(traceTitle: String, parentTraceTitle: String?) {
        startTraceUseCase(traceTitle, parentTraceTitle)
    }

    override fun stopTrace(traceTitle: String) {
        stopTraceUseCase(traceTitle)
    }

    override fun removeTrace(traceTitle: String) {
        removeTraceUseCase(traceTitle)
    }
}
