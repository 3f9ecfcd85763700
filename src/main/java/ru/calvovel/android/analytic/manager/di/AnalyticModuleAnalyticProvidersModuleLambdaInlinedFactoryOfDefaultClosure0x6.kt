/*
 * Builds a CreateOrGetSuperSidUseCase for Koin from the SuperSidRepository resolved in the given
 * scope.
 */
package ru.calvovel.android.analytic.manager.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.domain.repository.SuperSidRepository
import ru.calvovel.android.analytic.manager.domain.usecase.CreateOrGetSuperSidUseCase

class AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x6: Function2<Scope, ParametersHolder, Any>{
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Each invoke creates a new use case; whether the repository is shared depends on how it
        // is registered.
        return CreateOrGetSuperSidUseCase(
            scope.get<SuperSidRepository>()
        )
    }
}
