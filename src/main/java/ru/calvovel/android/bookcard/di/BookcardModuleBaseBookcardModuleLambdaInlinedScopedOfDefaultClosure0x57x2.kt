/*
 * Builds EpisodesListPaginationFoundationRepositoryImpl on top of the art list pagination
 * repository and a BookRepository, both resolved from the Koin scope by type.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.data.EpisodesListPaginationFoundationRepositoryImpl

class BookcardModuleBaseBookcardModuleLambdaInlinedScopedOfDefaultClosure0x57x2 : Function2<Scope, ParametersHolder, Any> {
  /**
   * This asks for the ArtListPaginationFoundationRepository interface rather than an
   * implementation class, so it receives whatever definition the scope provides for that type.
   */
  override fun invoke(
    `$this$scoped`: Scope,
    it: ParametersHolder,
  ): Any = EpisodesListPaginationFoundationRepositoryImpl(`$this$scoped`.get<ArtListPaginationFoundationRepository>(),
          `$this$scoped`.get<BookRepository>())
}
