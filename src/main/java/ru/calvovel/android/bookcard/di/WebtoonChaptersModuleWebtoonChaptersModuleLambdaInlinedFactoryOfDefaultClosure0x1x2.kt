package ru.calvovel.android.bookcard.di

import androidx.compose.foundation.layout.g1_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase

/**
 * Koin factory for HasMoreArtListByUrlUseCase, built fresh on every lookup.
 */
class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x1x2() : Function2<Scope, ParametersHolder, HasMoreArtListByUrlUseCase> {
   override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): HasMoreArtListByUrlUseCase {
      // Needs a default BookFlowFoundationRepository binding reachable from this scope; without
      // one, Koin fails at resolution time.
      val data = `$this$factory`.get<BookFlowFoundationRepository>(g1_2.e(`$this$factory`, "\$this\$factory", it, "it", BookFlowFoundationRepository::class.java), null, null)
      return HasMoreArtListByUrlUseCase(data)
   }
}
