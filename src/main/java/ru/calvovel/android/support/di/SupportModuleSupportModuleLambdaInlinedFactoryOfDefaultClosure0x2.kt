/*
 * Builds a GetUserSupportInfoScenario for the factory in supportModule. Koin resolves all thirteen
 * constructor arguments from the scope.
 */
package ru.calvovel.android.support.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.support.domain.GetUserSupportInfoScenario

class SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> GetUserSupportInfoScenario {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetUserSupportInfoScenario {
        // Each scope.get() infers its type from the constructor parameter at that position. Adding
        // or reordering parameters changes what is looked up, and any missing definition makes
        // creation fail.
        return GetUserSupportInfoScenario(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get()
        )
    }
}
