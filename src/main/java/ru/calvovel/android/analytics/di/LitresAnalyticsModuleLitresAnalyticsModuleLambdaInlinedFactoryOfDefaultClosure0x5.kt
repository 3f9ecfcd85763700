/*
 * Builds a RemoveEventFromCacheUseCase on top of a LitresAnalyticsLocalRepository taken from the
 * Koin scope; the ParametersHolder is unused.
 */
package ru.calvovel.android.analytics.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.domain.LitresAnalyticsLocalRepository
import ru.calvovel.android.analytics.domain.usecases.RemoveEventFromCacheUseCase

class LitresAnalyticsModuleLitresAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> RemoveEventFromCacheUseCase {
    /**
     * Each invocation creates a fresh use case, while the repository comes from whatever the scope
     * resolves.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): RemoveEventFromCacheUseCase =
        RemoveEventFromCacheUseCase(scope.get<LitresAnalyticsLocalRepository>())
}
