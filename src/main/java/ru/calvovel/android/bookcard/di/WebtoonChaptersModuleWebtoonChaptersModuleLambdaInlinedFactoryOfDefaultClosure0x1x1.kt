/*
 * Resolves the book-flow repository from the Koin scope and wraps it in a new
 * LoadMoreArtListByUrlUseCase on every invoke.
 */
package ru.calvovel.android.bookcard.di

import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase

class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x1x1() : Function2<Scope, ParametersHolder, LoadMoreArtListByUrlUseCase> {
   override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): LoadMoreArtListByUrlUseCase {
      // The lookup is by raw class with no qualifier or parameters, so Koin cannot check the
      // MiniBookDomain type argument; a missing binding throws.
      val data = `$this$factory`.get<BookFlowFoundationRepository<MiniBookDomain>>(BookFlowFoundationRepository::class, null, null)
      return LoadMoreArtListByUrlUseCase(data)
   }
}
