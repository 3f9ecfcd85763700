/*
 * Koin definition that builds a new RemoveTraceUseCase over the unqualified PerformanceRepository
 * taken from the resolving scope.
 */
package ru.calvovel.android.performance.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.performance.data.PerformanceRepository
import ru.calvovel.android.performance.domain.usecases.RemoveTraceUseCase

class PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x3:Function2<Scope, ParametersHolder, RemoveTraceUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): RemoveTraceUseCase {
        // A null qualifier and null parameters pick the default repository binding; resolution
        // throws when no such definition exists.
        return RemoveTraceUseCase(scope.get<PerformanceRepository>(PerformanceRepository::class, null, null))
    }
}
