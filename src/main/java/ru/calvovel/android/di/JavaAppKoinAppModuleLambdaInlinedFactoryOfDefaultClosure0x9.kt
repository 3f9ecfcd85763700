package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.currency.IsDefaultInterfaceLanguageUseCase

/**
 * Koin factory for IsDefaultInterfaceLanguageUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x9 :
    (Scope, ParametersHolder) -> IsDefaultInterfaceLanguageUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsDefaultInterfaceLanguageUseCase =
        IsDefaultInterfaceLanguageUseCase(scope.get())
}
