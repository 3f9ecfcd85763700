/*
 * Supplies the Koin definition for IsSelectionsNewUiEnabledUseCase. It resolves AbTestService from
 * the requesting scope and wraps it, ignoring any passed parameters.
 */
package ru.calvovel.android.collections.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.collections.domain.IsSelectionsNewUiEnabledUseCase

class SelectionModuleSelectionModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, IsSelectionsNewUiEnabledUseCase> {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsSelectionsNewUiEnabledUseCase {
        // Koin's get throws if no AbTestService definition is reachable from this scope.
        val service = scope.get<AbTestService>()
        return IsSelectionsNewUiEnabledUseCase(service)
    }
}
