/*
 * Koin factory function that constructs a CreateLibraryRequestUseCase with one dependency resolved
 * by type from the scope, never reading the passed parameters.
 */
package ru.calvovel.android.shared.library.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.shared.library.domain.usecase.CreateLibraryRequestUseCase

class LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> CreateLibraryRequestUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): CreateLibraryRequestUseCase =
        CreateLibraryRequestUseCase(scope.get())
}
