package ru.calvovel.android.shared.adsfree.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.adsfree.domain.usecase.GetAdsFreeStatusFlowUseCase

/**
 * Koin factory for GetAdsFreeStatusFlowUseCase, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class AdsFreeModuleAdsFreeModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetAdsFreeStatusFlowUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetAdsFreeStatusFlowUseCase =
        GetAdsFreeStatusFlowUseCase(scope.get(), scope.get())
}
