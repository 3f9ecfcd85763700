/*
 * Koin factory definition that builds a new RemoveArtFromMiniPlayerOrReaderUseCase on each
 * resolution, wired to the repository.
 */
package ru.calvovel.android.shared.lastopenedbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.lastopenedbook.domain.RemoveArtFromMiniPlayerOrReaderUseCase

class LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, RemoveArtFromMiniPlayerOrReaderUseCase> {
    /**
     * The repository is looked up by its interface type from the scope; passed parameters are
     * unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): RemoveArtFromMiniPlayerOrReaderUseCase {
        return RemoveArtFromMiniPlayerOrReaderUseCase(
            repository = p1.get()
        )
    }
}
