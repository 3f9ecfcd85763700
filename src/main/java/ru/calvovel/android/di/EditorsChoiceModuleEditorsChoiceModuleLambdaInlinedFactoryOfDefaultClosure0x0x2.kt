/*
 * Builds a LoadArtListByUrlUseCase over the ArtListPaginationFoundationRepository interface
 * resolved from the calling scope, so whichever implementation is registered under that type is
 * the one used.
 */
package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

internal class EditorsChoiceModuleEditorsChoiceModuleLambdaInlinedFactoryOfDefaultClosure0x0x2 : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, it: ParametersHolder): Any = LoadArtListByUrlUseCase(
        scope.get<ArtListPaginationFoundationRepository>()
    )
}
