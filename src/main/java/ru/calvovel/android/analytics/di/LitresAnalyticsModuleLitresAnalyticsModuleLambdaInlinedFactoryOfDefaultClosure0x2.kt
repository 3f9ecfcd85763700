/*
 * Builds a GetEventFromCacheUseCase around a LitresAnalyticsLocalRepository resolved from the
 * given Koin scope; the ParametersHolder is not read.
 */
package ru.calvovel.android.analytics.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.domain.LitresAnalyticsLocalRepository
import ru.calvovel.android.analytics.domain.usecases.GetEventFromCacheUseCase

class LitresAnalyticsModuleLitresAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> GetEventFromCacheUseCase {
    /**
     * Each call builds a new use case, but the repository it wraps is whatever instance the scope
     * returns.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetEventFromCacheUseCase =
        GetEventFromCacheUseCase(scope.get<LitresAnalyticsLocalRepository>())
}
