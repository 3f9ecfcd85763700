/*
 * Koin factory function that constructs a SendLibraryVisitUseCase with one dependency looked up by
 * type in the scope, never reading the passed parameters.
 */
package ru.calvovel.android.shared.library.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.shared.library.domain.usecase.SendLibraryVisitUseCase

class LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> SendLibraryVisitUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): SendLibraryVisitUseCase =
        SendLibraryVisitUseCase(scope.get())
}
