/*
 * Koin definition function that builds the LibraryRepositoryImpl, resolving both constructor
 * arguments by type from the scope; the module registers it as a single.
 */
package ru.calvovel.android.shared.library.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.shared.library.data.LibraryRepositoryImpl

class LibraryModuleLibraryModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> LibraryRepositoryImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder): LibraryRepositoryImpl =
        LibraryRepositoryImpl(scope.get(), scope.get())
}
