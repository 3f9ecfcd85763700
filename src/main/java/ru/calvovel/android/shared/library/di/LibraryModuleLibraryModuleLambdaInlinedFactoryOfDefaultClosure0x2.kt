/*
 * Koin factory function that creates a CancelRequestBookScenario, filling all five constructor
 * arguments by inferred type from the scope, while parameters passed at the call are ignored.
 */
package ru.calvovel.android.shared.library.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.shared.library.domain.CancelRequestBookScenario

class LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> CancelRequestBookScenario {
    override fun invoke(scope: Scope, holder: ParametersHolder): CancelRequestBookScenario =
        CancelRequestBookScenario(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
