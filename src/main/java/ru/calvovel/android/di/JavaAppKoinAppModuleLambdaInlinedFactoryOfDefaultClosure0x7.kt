package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.domain.fourbook.FourBookPresentScenario

/**
 * Koin factory for FourBookPresentScenario, a new instance per request: each constructor argument
 * is resolved from the scope by type.
 */
class JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    (Scope, ParametersHolder) -> FourBookPresentScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): FourBookPresentScenario =
        FourBookPresentScenario(scope.get(), scope.get(), scope.get())
}
