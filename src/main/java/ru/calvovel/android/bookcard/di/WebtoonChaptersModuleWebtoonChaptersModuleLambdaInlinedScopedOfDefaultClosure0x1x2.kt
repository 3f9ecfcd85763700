/*
 * Resolves ArtListFoundationRepository from the Koin scope and wraps it in a new
 * DropCacheByUrlUseCase on each invoke.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.DropCacheByUrlUseCase

class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedScopedOfDefaultClosure0x1x2() : Function2<Scope, ParametersHolder, DropCacheByUrlUseCase> {
   override operator fun invoke(`$this$scoped`: Scope, it: ParametersHolder): DropCacheByUrlUseCase {
      // This is an unqualified, parameterless lookup; a missing binding makes Koin throw rather
      // than yield null.
      val data = `$this$scoped`.get<ArtListFoundationRepository>(ArtListFoundationRepository::class, null, null)
      return DropCacheByUrlUseCase(data)
   }
}
