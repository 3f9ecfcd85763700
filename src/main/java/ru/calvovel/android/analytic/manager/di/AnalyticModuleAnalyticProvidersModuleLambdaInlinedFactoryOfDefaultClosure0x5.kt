/*
 * Builds a SaveCachedEventUseCase for Koin, handing it the AnalyticCacheRepository resolved from
 * the scope.
 */
package ru.calvovel.android.analytic.manager.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.domain.repository.AnalyticCacheRepository
import ru.calvovel.android.analytic.manager.domain.usecase.SaveCachedEventUseCase

class AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x5: Function2<Scope, ParametersHolder, Any>{
    /**
     * The return type is declared as Any by the Function2 type, so the concrete use case type is
     * not visible to callers.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return SaveCachedEventUseCase(
            scope.get<AnalyticCacheRepository>()
        )
    }

}
