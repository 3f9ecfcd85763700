/*
 * Builds a LoadArtListByUrlUseCase around one dependency, which it looks up in the Koin scope by
 * the ArtListPaginationFoundationRepository interface type, so it gets whatever the scope binds to
 * that type.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x57x2 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    `$this$factory`: Scope,
    it: ParametersHolder,
  ): Any = LoadArtListByUrlUseCase(`$this$factory`.get<ArtListPaginationFoundationRepository>())
}
