/*
 * Builds a LoadArtListByUrlUseCase by looking up ArtListPaginationFoundationRepository in the
 * given Koin scope and wrapping it, without reading the parameters argument.
 */
package ru.calvovel.android.abonementexclusives.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

// Factory definition that builds a LoadArtListByUrlUseCase from the scope
class BelverexExclusivesModuleBelverexExclusivesModuleLambdaInlinedFactoryOfDefaultClosure0x0x2 :
    (Scope, ParametersHolder) -> LoadArtListByUrlUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadArtListByUrlUseCase {
        // The repository is requested by its interface type, so the use case receives whichever
        // unqualified binding of that type this scope resolves.
        val artListPaginationRepository: ArtListPaginationFoundationRepository =
            scope.get(ArtListPaginationFoundationRepository::class, null, null)
        return LoadArtListByUrlUseCase(artListPaginationRepository)
    }
}
