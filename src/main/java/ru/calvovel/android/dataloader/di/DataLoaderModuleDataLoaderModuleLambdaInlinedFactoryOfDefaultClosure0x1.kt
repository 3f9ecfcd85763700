package ru.calvovel.android.dataloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dataloader.InitNewsCountScenario

/**
 * Koin factory for InitNewsCountScenario, a new instance per request: each constructor argument is
 * resolved from the scope by type.
 */
class DataLoaderModuleDataLoaderModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> InitNewsCountScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): InitNewsCountScenario =
        InitNewsCountScenario(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
