/*
 * Koin factory function that builds a CancelRequestFromLibraryUseCase, resolving its only
 * constructor argument by type from the given scope and ignoring any passed parameters.
 */
package ru.calvovel.android.shared.library.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.shared.library.domain.usecase.CancelRequestFromLibraryUseCase

class LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> CancelRequestFromLibraryUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): CancelRequestFromLibraryUseCase =
        CancelRequestFromLibraryUseCase(scope.get())
}
