/*
 * Constructs the SearchAnalyticsWrapper handed out by its factory definition, gathering six
 * analytics and content collaborators from the scope in constructor order.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.SearchAnalyticsOld
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.search.analytics.SearchAnalyticsWrapper

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x12 :
    Function2<Scope, ParametersHolder, SearchAnalyticsWrapper> {
    /**
     * SearchAnalytics resolves to the singleton bound to that type in filterableSearchModule, so
     * every wrapper built here reports through one shared instance. If any of the six types has no
     * definition, the get throws before the wrapper is built. holder is not read.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SearchAnalyticsWrapper =
        SearchAnalyticsWrapper(
            scope.get<AppAnalytics>(),
            scope.get<SearchAnalytics>(),
            scope.get<SearchAnalyticsOld>(),
            scope.get<AdultContentManager>(),
            scope.get<AnalyticManager>(),
            scope.get<TileAnalytics>()
        )
}
