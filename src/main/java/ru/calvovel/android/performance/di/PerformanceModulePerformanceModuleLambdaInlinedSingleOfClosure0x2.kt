/*
 * Single definition that creates the one OncePerSessionPerformanceTrackerImpl the other trackers
 * share. It is built from the performance API, the app configuration and the preferences.
 */
package ru.calvovel.android.performance.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.performance.interaction.api.PerformanceModuleApi
import ru.calvovel.android.performance.interaction.tracker.OncePerSessionPerformanceTrackerImpl

class PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x2:Function2<Scope, ParametersHolder, OncePerSessionPerformanceTrackerImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OncePerSessionPerformanceTrackerImpl {
        // PerformanceModuleApi is a factory, so this single keeps the PerformanceApiImpl built at
        // its first resolution. AppConfigurationProvider and BaseLTPreferences must be registered
        // in the Koin application, or resolution throws.
        return OncePerSessionPerformanceTrackerImpl(scope.get<PerformanceModuleApi>(PerformanceModuleApi::class, null, null), scope.get<AppConfigurationProvider>(AppConfigurationProvider::class, null, null), scope.get<BaseLTPreferences>(BaseLTPreferences::class, null, null))
    }
}
