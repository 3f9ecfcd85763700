/*
 * Koin factory callback that constructs a fresh LoadArtListByUrlUseCase on each invoke, passing it
 * the ArtListPaginationFoundationRepository resolved from the scope; the holder argument is
 * ignored.
 */
package ru.calvovel.android.editorial.detail.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class EditorialDetailModuleEditorialDetailModuleLambdaInlinedFactoryOfDefaultClosure0x0x2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return LoadArtListByUrlUseCase(
            scope.get<ArtListPaginationFoundationRepository>(),
        )
    }
}
