package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.domain.fourbook.FourBookHasPresentNavigateUseCase

/**
 * Koin factory for FourBookHasPresentNavigateUseCase, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> FourBookHasPresentNavigateUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): FourBookHasPresentNavigateUseCase =
        FourBookHasPresentNavigateUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
