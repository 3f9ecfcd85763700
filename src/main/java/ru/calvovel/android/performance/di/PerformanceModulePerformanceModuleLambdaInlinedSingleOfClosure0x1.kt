/*
 * Single definition that wraps the shared OncePerSessionPerformanceTracker in a
 * StartAppPerformanceTrace. It is created once and then reused for later lookups.
 */
package ru.calvovel.android.performance.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.performance.interaction.tracker.OncePerSessionPerformanceTracker
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace

class PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x1:Function2<Scope, ParametersHolder, StartAppPerformanceTrace> {
    override fun invoke(scope: Scope, holder: ParametersHolder): StartAppPerformanceTrace {
        // Resolves the tracker by its interface type, which the module binds to the single
        // OncePerSessionPerformanceTrackerImpl.
        return StartAppPerformanceTrace(scope.get<OncePerSessionPerformanceTracker>(OncePerSessionPerformanceTracker::class, null, null))
    }
}
