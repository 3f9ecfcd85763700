/*
 * Wraps the book-flow repository resolved from the Koin scope in a new RefreshArtListByUrlUseCase,
 * paralleling the load-more and has-more definitions built on the same repository type.
 */
package ru.calvovel.android.bookcard.di

import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase

class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x1x7() : Function2<Scope, ParametersHolder, RefreshArtListByUrlUseCase> {
   override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): RefreshArtListByUrlUseCase {
      // The lookup is by raw class, so the MiniBookDomain element type is an unchecked assumption.
      val data = `$this$factory`.get<BookFlowFoundationRepository<MiniBookDomain>>(BookFlowFoundationRepository::class, null, null)
      return RefreshArtListByUrlUseCase(data)
   }
}
