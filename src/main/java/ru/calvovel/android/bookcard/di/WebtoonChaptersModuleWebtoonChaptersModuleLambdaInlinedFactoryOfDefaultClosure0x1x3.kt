/*
 * Builds a SubscribeStateArtListUseCase around the pagination repository resolved from the Koin
 * scope, creating a fresh use case on every invoke.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase

class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x1x3() : Function2<Scope, ParametersHolder, SubscribeStateArtListUseCase> {
   override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): SubscribeStateArtListUseCase {
      // Takes the unqualified ArtListPaginationFoundationRepository binding; if none exists, Koin
      // throws instead of returning null.
      val data = `$this$factory`.get<ArtListPaginationFoundationRepository>(ArtListPaginationFoundationRepository::class, null, null)
      return SubscribeStateArtListUseCase(data)
   }
}
