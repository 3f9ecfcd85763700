package ru.calvovel.android.performance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single for ProfilePerformanceTrackerImpl, built once per container: its constructor argument
 * is resolved from the scope by type.
 */
internal class PerfomanceImplModulePerformanceImplModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ProfilePerformanceTrackerImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): ProfilePerformanceTrackerImpl =
        ProfilePerformanceTrackerImpl(scope.get())
}
