/*
 * Koin factory function that creates an UpdateBookLibraryRequestStatusScenario, filling its four
 * constructor arguments by inferred type from the scope; parameters handed in at the call are not
 * used.
 */
package ru.calvovel.android.shared.library.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.shared.library.domain.UpdateBookLibraryRequestStatusScenario

class LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> UpdateBookLibraryRequestStatusScenario {
    override fun invoke(scope: Scope, holder: ParametersHolder): UpdateBookLibraryRequestStatusScenario =
        UpdateBookLibraryRequestStatusScenario(scope.get(), scope.get(), scope.get(), scope.get())
}
