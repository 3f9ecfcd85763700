package ru.calvovel.android.bookcard.di

import androidx.compose.foundation.layout.g1_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase

/**
 * Koin factory for RefreshArtListByUrlUseCase, backed by the book-flow repository like load-more
 * and has-more.
 */
class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x1x7() : Function2<Scope, ParametersHolder, RefreshArtListByUrlUseCase> {
   override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): RefreshArtListByUrlUseCase {
      // Default unqualified BookFlowFoundationRepository binding required.
      val data = `$this$factory`.get<BookFlowFoundationRepository>(g1_2.e(`$this$factory`, "\$this\$factory", it, "it", BookFlowFoundationRepository::class.java), null, null)
      return RefreshArtListByUrlUseCase(data)
   }
}
