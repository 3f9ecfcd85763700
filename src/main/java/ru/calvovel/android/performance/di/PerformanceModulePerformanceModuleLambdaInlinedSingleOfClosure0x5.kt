/*
 * Single definition building ReadersLoadPerformanceTrack from the performance API alone, without
 * the once-per-session tracker.
 */
package ru.calvovel.android.performance.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.performance.interaction.api.PerformanceModuleApi
import ru.calvovel.android.performance.interaction.tracker.ReadersLoadPerformanceTrack

class PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x5:Function2<Scope, ParametersHolder, ReadersLoadPerformanceTrack> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ReadersLoadPerformanceTrack {
        // The factory behind PerformanceModuleApi runs only once here, since this single is
        // created once and then reused.
        return ReadersLoadPerformanceTrack(scope.get<PerformanceModuleApi>(PerformanceModuleApi::class, null, null))
    }
}
