/*
 * Creates a GetFirstPageOfWebtoonChapters around the pagination repository taken from the Koin
 * scope; each invoke yields a new instance.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetFirstPageOfWebtoonChapters

class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x1x6() : Function2<Scope, ParametersHolder, GetFirstPageOfWebtoonChapters> {
   override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): GetFirstPageOfWebtoonChapters {
      // This is an unqualified, parameterless lookup; Koin throws when no
      // ArtListPaginationFoundationRepository is reachable from this scope.
      val data = `$this$factory`.get<ArtListPaginationFoundationRepository>(ArtListPaginationFoundationRepository::class, null, null)
      return GetFirstPageOfWebtoonChapters(data)
   }
}
