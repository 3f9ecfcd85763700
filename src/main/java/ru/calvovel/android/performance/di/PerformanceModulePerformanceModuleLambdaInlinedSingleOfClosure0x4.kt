/*
 * Single definition building CheckoutPerformanceTracker from both the performance API and the
 * shared once-per-session tracker.
 */
package ru.calvovel.android.performance.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.performance.interaction.api.PerformanceModuleApi
import ru.calvovel.android.performance.interaction.tracker.CheckoutPerformanceTracker
import ru.calvovel.android.performance.interaction.tracker.OncePerSessionPerformanceTracker

class PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x4:Function2<Scope, ParametersHolder, CheckoutPerformanceTracker> {
    override fun invoke(scope: Scope, holder: ParametersHolder): CheckoutPerformanceTracker {
        // The API comes from a factory, so this tracker holds its own PerformanceApiImpl, distinct
        // from the one inside the once-per-session tracker.
        return CheckoutPerformanceTracker(scope.get<PerformanceModuleApi>(PerformanceModuleApi::class, null, null), scope.get<OncePerSessionPerformanceTracker>(OncePerSessionPerformanceTracker::class, null, null))
    }
}
