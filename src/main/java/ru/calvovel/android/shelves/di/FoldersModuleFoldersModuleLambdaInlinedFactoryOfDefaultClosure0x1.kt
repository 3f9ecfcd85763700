/*
 * Builds a RemoveFromArchiveUseCase for Koin. It passes in the BookShelvesManager resolved from
 * the requesting scope, with no qualifier or parameters, and ignores the parameters it receives.
 */
package ru.calvovel.android.shelves.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.shelves.usecase.RemoveFromArchiveUseCase

class FoldersModuleFoldersModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, RemoveFromArchiveUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RemoveFromArchiveUseCase = RemoveFromArchiveUseCase(scope.get(
        clazz = BookShelvesManager::class,
        qualifier = null,
        parameters = null
    ))
}
