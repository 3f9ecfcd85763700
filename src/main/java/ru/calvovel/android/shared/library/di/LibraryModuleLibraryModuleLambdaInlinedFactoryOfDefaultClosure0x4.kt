/*
 * Koin factory function that builds a GetBookFromLibraryScenario, resolving its four constructor
 * arguments by their inferred types from the scope and ignoring any parameters passed in.
 */
package ru.calvovel.android.shared.library.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.shared.library.domain.GetBookFromLibraryScenario

class LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> GetBookFromLibraryScenario {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetBookFromLibraryScenario =
        GetBookFromLibraryScenario(scope.get(), scope.get(), scope.get(), scope.get())
}
