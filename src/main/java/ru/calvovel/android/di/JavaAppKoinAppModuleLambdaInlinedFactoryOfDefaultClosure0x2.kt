package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.feature.inappupdate.HandleUpdateAvailableScenario

/**
 * Koin factory for HandleUpdateAvailableScenario, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> HandleUpdateAvailableScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): HandleUpdateAvailableScenario =
        HandleUpdateAvailableScenario(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
