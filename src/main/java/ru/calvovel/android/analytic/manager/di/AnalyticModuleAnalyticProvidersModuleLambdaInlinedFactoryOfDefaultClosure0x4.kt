/*
 * Builds a GetAllCachedEventByAnalyticUseCase for Koin around the AnalyticCacheRepository resolved
 * from the given scope.
 */
package ru.calvovel.android.analytic.manager.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.domain.repository.AnalyticCacheRepository
import ru.calvovel.android.analytic.manager.domain.usecase.GetAllCachedEventByAnalyticUseCase

class AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x4: Function2<Scope, ParametersHolder, Any>{
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // When that repository is registered as single, every use case built here wraps the same
        // repository instance.
        return GetAllCachedEventByAnalyticUseCase(
            scope.get<AnalyticCacheRepository>()
        )
    }

}
