package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.domain.SetFlagCLibAvailableUseCaseImpl

/**
 * Koin factory for SetFlagCLibAvailableUseCaseImpl, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> SetFlagCLibAvailableUseCaseImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): SetFlagCLibAvailableUseCaseImpl =
        SetFlagCLibAvailableUseCaseImpl(scope.get(), scope.get(), scope.get())
}
