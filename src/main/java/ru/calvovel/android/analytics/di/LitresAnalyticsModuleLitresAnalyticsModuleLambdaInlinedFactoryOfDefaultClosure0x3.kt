/*
 * Builds a GetEventsFromCacheUseCase around a LitresAnalyticsLocalRepository resolved from the
 * Koin scope; the ParametersHolder is ignored.
 */
package ru.calvovel.android.analytics.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.domain.LitresAnalyticsLocalRepository
import ru.calvovel.android.analytics.domain.usecases.GetEventsFromCacheUseCase

class LitresAnalyticsModuleLitresAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> GetEventsFromCacheUseCase {
    /**
     * Each call builds a new use case, while the repository comes from whatever the scope
     * resolves.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetEventsFromCacheUseCase =
        GetEventsFromCacheUseCase(scope.get<LitresAnalyticsLocalRepository>())
}
