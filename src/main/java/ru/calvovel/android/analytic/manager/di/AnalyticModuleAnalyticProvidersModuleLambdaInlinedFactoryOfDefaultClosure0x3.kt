/*
 * Builds a DeleteCachedEventUseCase for Koin, taking its AnalyticCacheRepository from the scope
 * passed in.
 */
package ru.calvovel.android.analytic.manager.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.domain.repository.AnalyticCacheRepository
import ru.calvovel.android.analytic.manager.domain.usecase.DeleteCachedEventUseCase

class AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x3: Function2<Scope, ParametersHolder, Any>{
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // scope.get throws if no AnalyticCacheRepository is registered; the injection parameters
        // are not read.
        return DeleteCachedEventUseCase(
            scope.get<AnalyticCacheRepository>()
        )
    }

}
