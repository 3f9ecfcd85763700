/*
 * Builds LoadArtListByUrlUseCase for the SequenceHeaderFragment scope's factory, passing it the
 * ArtListPaginationFoundationRepository the calling Scope resolves. In that scope, this is the one
 * scoped repository instance, and the parameters are ignored.
 */
package ru.calvovel.android.di.sequence

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x4x2 :
    (Scope, ParametersHolder) -> LoadArtListByUrlUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): LoadArtListByUrlUseCase =
        LoadArtListByUrlUseCase(
            scope.get<ArtListPaginationFoundationRepository>()
        )
}
