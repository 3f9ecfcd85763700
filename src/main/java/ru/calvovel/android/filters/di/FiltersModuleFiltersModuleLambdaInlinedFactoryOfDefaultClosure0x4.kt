/*
 * Creates FiltersAnalytics from a Koin scope by resolving the AnalyticManager registered by type,
 * without qualifier or injected parameters, so each call builds a new FiltersAnalytics instance.
 */
package ru.calvovel.android.filters.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.filters.analytics.FiltersAnalytics

class FiltersModuleFiltersModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, FiltersAnalytics> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FiltersAnalytics {
        return FiltersAnalytics(analyticsManager = scope.get<AnalyticManager>(AnalyticManager::class, null, null))

    }
}
