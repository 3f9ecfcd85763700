/*
 * Builds a PaperPerformanceTracker as a Koin definition function, taking its PerformanceModuleApi
 * dependency from the scope that resolves it.
 */
package ru.calvovel.android.performance.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.performance.interaction.api.PerformanceModuleApi
import ru.calvovel.android.performance.interaction.tracker.PaperPerformanceTracker

class PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x6 : Function2<Scope, ParametersHolder, PaperPerformanceTracker> {
    /**
     * The ParametersHolder goes unused, and Koin's get throws if the scope cannot resolve a
     * PerformanceModuleApi.
     */
    override operator fun invoke(`$this$single`: Scope, it: ParametersHolder): PaperPerformanceTracker =
        PaperPerformanceTracker(`$this$single`.get<PerformanceModuleApi>())
}
