/*
 * Builds a GetCountEventsFromCacheUseCase around a LitresAnalyticsLocalRepository resolved from
 * the Koin scope; the ParametersHolder is ignored.
 */
package ru.calvovel.android.analytics.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.domain.LitresAnalyticsLocalRepository
import ru.calvovel.android.analytics.domain.usecases.GetCountEventsFromCacheUseCase

class LitresAnalyticsModuleLitresAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    (Scope, ParametersHolder) -> GetCountEventsFromCacheUseCase {
    /**
     * Each call builds a new use case, with its repository taken from the scope.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetCountEventsFromCacheUseCase =
        GetCountEventsFromCacheUseCase(scope.get<LitresAnalyticsLocalRepository>())
}
