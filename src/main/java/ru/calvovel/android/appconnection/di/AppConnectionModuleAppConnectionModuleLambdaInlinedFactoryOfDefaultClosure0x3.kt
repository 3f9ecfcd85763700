package ru.calvovel.android.appconnection.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.appconnection.domain.CheckAppConnectionStateScenario

/**
 * Koin factory for CheckAppConnectionStateScenario, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class AppConnectionModuleAppConnectionModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> CheckAppConnectionStateScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): CheckAppConnectionStateScenario =
        CheckAppConnectionStateScenario(scope.get(), scope.get())
}
