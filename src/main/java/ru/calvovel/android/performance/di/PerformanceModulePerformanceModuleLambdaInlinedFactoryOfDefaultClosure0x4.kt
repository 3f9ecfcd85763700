/*
 * Koin definition that assembles a PerformanceApiImpl from the start, stop and remove trace use
 * cases, each resolved from the calling scope. The module exposes the result as
 * PerformanceModuleApi.
 */
package ru.calvovel.android.performance.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.performance.domain.usecases.RemoveTraceUseCase
import ru.calvovel.android.performance.domain.usecases.StartTraceUseCase
import ru.calvovel.android.performance.domain.usecases.StopTraceUseCase
import ru.calvovel.android.performance.interaction.api.PerformanceApiImpl

class PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x4:Function2<Scope, ParametersHolder, PerformanceApiImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): PerformanceApiImpl {
        // Each use case is itself a factory, so every PerformanceApiImpl built here gets its own
        // use case instances.
        return PerformanceApiImpl(scope.get<StartTraceUseCase>(StartTraceUseCase::class, null, null), scope.get<StopTraceUseCase>(StopTraceUseCase::class, null, null), scope.get<RemoveTraceUseCase>(RemoveTraceUseCase::class, null, null))
    }
}
