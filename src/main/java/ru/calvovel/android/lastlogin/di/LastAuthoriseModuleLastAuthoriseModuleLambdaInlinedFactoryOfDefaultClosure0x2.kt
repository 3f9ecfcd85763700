package ru.calvovel.android.lastlogin.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.lastlogin.domain.usecase.SetLastAuthoriseUseCase

/**
 * Koin factory for SetLastAuthoriseUseCase, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class LastAuthoriseModuleLastAuthoriseModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> SetLastAuthoriseUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SetLastAuthoriseUseCase =
        SetLastAuthoriseUseCase(scope.get())
}
