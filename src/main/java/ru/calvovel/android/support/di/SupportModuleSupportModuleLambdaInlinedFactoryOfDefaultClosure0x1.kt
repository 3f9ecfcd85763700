/*
 * Builds a GetUserLogsUseCase for the factory that supportModule registers. Koin calls it on each
 * request, so every request gets a new instance.
 */
package ru.calvovel.android.support.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.support.GetUserLogsUseCase

class SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetUserLogsUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetUserLogsUseCase {
        // Both arguments are resolved from the scope by the constructor's parameter types.
        // Creation fails if either type has no definition.
        return GetUserLogsUseCase(
            scope.get(),
            scope.get()
        )
    }
}
