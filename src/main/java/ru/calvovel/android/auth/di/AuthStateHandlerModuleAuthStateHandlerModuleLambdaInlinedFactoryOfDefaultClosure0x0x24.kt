/*
 * Builds a GetAuthMethodUseCase for Koin, constructing a new instance each time this function is
 * invoked with a scope.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.usecase.auth.GetAuthMethodUseCase

/**
 * Factory to create [GetAuthMethodUseCase]
 */
class AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x24 : (Scope, ParametersHolder) -> GetAuthMethodUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): GetAuthMethodUseCase {
        // The use case's single dependency is looked up in that scope by its parameter type.
        return GetAuthMethodUseCase(scope.get())
    }
}
