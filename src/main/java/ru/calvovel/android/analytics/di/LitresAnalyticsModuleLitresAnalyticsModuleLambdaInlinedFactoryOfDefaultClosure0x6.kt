/*
 * Builds a SaveEventToCacheUseCase by resolving a LitresAnalyticsLocalRepository from the given
 * Koin scope; the ParametersHolder is ignored.
 */
package ru.calvovel.android.analytics.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.domain.LitresAnalyticsLocalRepository
import ru.calvovel.android.analytics.domain.usecases.SaveEventToCacheUseCase

class LitresAnalyticsModuleLitresAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> SaveEventToCacheUseCase {
    /**
     * Each call creates a new use case, with its repository taken from the scope.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SaveEventToCacheUseCase =
        SaveEventToCacheUseCase(scope.get<LitresAnalyticsLocalRepository>())
}
