/*
 * Single definition giving SubscriptionManagementPerformaceTracker the shared once-per-session
 * tracker.
 */
package ru.calvovel.android.performance.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.performance.interaction.tracker.OncePerSessionPerformanceTracker
import ru.calvovel.android.performance.interaction.tracker.SubscriptionManagementPerformaceTracker

class PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x3:Function2<Scope, ParametersHolder, SubscriptionManagementPerformaceTracker> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SubscriptionManagementPerformaceTracker {
        // Because that tracker is a single, this instance and the start-app and checkout trackers
        // all hold the same OncePerSessionPerformanceTracker object.
        return SubscriptionManagementPerformaceTracker(scope.get<OncePerSessionPerformanceTracker>(OncePerSessionPerformanceTracker::class, null, null))
    }
}
