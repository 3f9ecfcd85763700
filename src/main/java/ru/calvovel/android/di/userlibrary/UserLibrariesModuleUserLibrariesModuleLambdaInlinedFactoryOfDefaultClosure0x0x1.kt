/*
 * Builds a DeleteUserFromLibraryUseCase in Koin's (Scope, ParametersHolder) -> result shape; its
 * only dependency, LibraryRepository, is resolved from the scope, which throws if nothing provides
 * it, and call parameters are ignored.
 */
package ru.calvovel.android.di.userlibrary

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.library.domain.LibraryRepository
import ru.calvovel.android.shared.library.domain.usecase.DeleteUserFromLibraryUseCase

class UserLibrariesModuleUserLibrariesModuleLambdaInlinedFactoryOfDefaultClosure0x0x1 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        val libraryRepository = scope.get<LibraryRepository>()
        return DeleteUserFromLibraryUseCase(
            repository = libraryRepository,
        )
    }
}
