package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.navigator.IsComposeBooksListEnabledUseCase

/**
 * Koin factory for IsComposeBooksListEnabledUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> IsComposeBooksListEnabledUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsComposeBooksListEnabledUseCase =
        IsComposeBooksListEnabledUseCase(scope.get())
}
