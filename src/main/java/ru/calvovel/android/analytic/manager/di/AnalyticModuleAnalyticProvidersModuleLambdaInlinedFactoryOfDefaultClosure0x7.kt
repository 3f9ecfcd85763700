/*
 * Builds an AppsFlyerEventParamsBuilder for Koin, supplying the GetSha256UseCase resolved from the
 * scope.
 */
package ru.calvovel.android.analytic.manager.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.events.AppsFlyerEventParamsBuilder
import ru.calvovel.android.hashing.domain.GetSha256UseCase

class AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x7: Function2<Scope, ParametersHolder, Any>{
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Resolution throws if no GetSha256UseCase definition can be found from this scope.
        return AppsFlyerEventParamsBuilder(
            scope.get<GetSha256UseCase>()
        )
    }
}
