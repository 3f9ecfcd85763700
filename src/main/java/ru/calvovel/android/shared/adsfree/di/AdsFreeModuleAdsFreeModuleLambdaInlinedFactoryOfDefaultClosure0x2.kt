package ru.calvovel.android.shared.adsfree.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.adsfree.domain.usecase.GetAdsFreeStatusUseCase

/**
 * Koin factory for GetAdsFreeStatusUseCase, a new instance per request: each constructor argument
 * is resolved from the scope by type.
 */
class AdsFreeModuleAdsFreeModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> GetAdsFreeStatusUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetAdsFreeStatusUseCase =
        GetAdsFreeStatusUseCase(scope.get(), scope.get(), scope.get())
}
