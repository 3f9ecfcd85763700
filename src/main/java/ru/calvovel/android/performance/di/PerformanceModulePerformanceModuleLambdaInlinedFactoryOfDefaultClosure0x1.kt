/*
 * Koin definition that builds a new StartTraceUseCase over the unqualified PerformanceRepository
 * from the resolving scope.
 */
package ru.calvovel.android.performance.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.performance.data.PerformanceRepository
import ru.calvovel.android.performance.domain.usecases.StartTraceUseCase

class PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x1:Function2<Scope, ParametersHolder, StartTraceUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): StartTraceUseCase {
        // A null qualifier and null parameters select the default PerformanceRepository binding;
        // if none is registered, resolution throws.
        return StartTraceUseCase(scope.get<PerformanceRepository>(PerformanceRepository::class, null, null))
    }
}
