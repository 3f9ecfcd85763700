/*
 * Builds a LoadArtListByUrlUseCase around one repository resolved by its interface type from the
 * scope.
 */
package ru.calvovel.android.di.sequence

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x3x2: Function2<Scope, ParametersHolder, Any>{
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The parameters holder is unused. The result depends only on which
        // ArtListPaginationFoundationRepository the scope returns.
        return LoadArtListByUrlUseCase(
            artListPaginationHomepageRepository = scope.get<ArtListPaginationFoundationRepository>()
        )
    }
}
