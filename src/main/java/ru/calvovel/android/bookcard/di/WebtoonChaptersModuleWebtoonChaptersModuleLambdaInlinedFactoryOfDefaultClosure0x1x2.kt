/*
 * Resolves the same repository type as the load-more and refresh definitions and wraps it in a new
 * HasMoreArtListByUrlUseCase on each call.
 */
package ru.calvovel.android.bookcard.di

import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase

class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x1x2() : Function2<Scope, ParametersHolder, HasMoreArtListByUrlUseCase> {
   override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): HasMoreArtListByUrlUseCase {
      // With no qualifier given, the unqualified binding is used; its type argument is assumed,
      // not checked.
      val data = `$this$factory`.get<BookFlowFoundationRepository<MiniBookDomain>>(BookFlowFoundationRepository::class, null, null)
      return HasMoreArtListByUrlUseCase(data)
   }
}
