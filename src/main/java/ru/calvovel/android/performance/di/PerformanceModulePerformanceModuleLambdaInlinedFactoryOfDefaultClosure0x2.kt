/*
 * Koin definition that builds a new StopTraceUseCase over the unqualified PerformanceRepository
 * taken from the resolving scope.
 */
package ru.calvovel.android.performance.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.performance.data.PerformanceRepository
import ru.calvovel.android.performance.domain.usecases.StopTraceUseCase

class PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x2:Function2<Scope, ParametersHolder, StopTraceUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): StopTraceUseCase {
        // A null qualifier and null parameters pick the default repository binding; resolution
        // throws when no such definition exists.
        return StopTraceUseCase(scope.get<PerformanceRepository>(PerformanceRepository::class, null, null))
    }
}
