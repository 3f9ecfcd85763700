package ru.calvovel.android.lastlogin.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.lastlogin.domain.usecase.GetLastAuthoriseUseCase

/**
 * Koin factory for GetLastAuthoriseUseCase, a new instance per request: each constructor argument
 * is resolved from the scope by type.
 */
class LastAuthoriseModuleLastAuthoriseModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetLastAuthoriseUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetLastAuthoriseUseCase =
        GetLastAuthoriseUseCase(scope.get(), scope.get())
}
