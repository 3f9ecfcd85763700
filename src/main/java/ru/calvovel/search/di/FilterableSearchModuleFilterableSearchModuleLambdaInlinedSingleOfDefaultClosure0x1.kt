/*
 * Constructs SearchAnalyticsImpl from four dependencies resolved from the Koin scope: the
 * analytics wrapper, the recommendations model-version use case, an application scope provider and
 * a coroutine dispatcher provider.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.search.data.SearchAnalyticsImpl

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> SearchAnalyticsImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SearchAnalyticsImpl {
        // The four dependencies are resolved left to right on each call; a missing definition for
        // any of them makes Koin throw before SearchAnalyticsImpl is created.
        return SearchAnalyticsImpl(
            scope.get<AnalyticWrapper>(),
            scope.get<GetRecommendationsModelVersionUseCase>(),
            scope.get<ApplicationScopeProvider>(),
            scope.get<CoroutineDispatcherProvider>()
        )
    }
}
