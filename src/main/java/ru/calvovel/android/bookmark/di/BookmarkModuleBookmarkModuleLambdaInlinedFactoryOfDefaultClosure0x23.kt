/*
 * Koin definition creating a fresh IncrementVersionAutoBookmarkUseCase per call from the scope's
 * AutoBookmarkRepository.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.usecase.IncrementVersionAutoBookmarkUseCase

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x23 : Function2<Scope, ParametersHolder, IncrementVersionAutoBookmarkUseCase> {
  /**
   * The ParametersHolder is unused; the repository is the shared singleton.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): IncrementVersionAutoBookmarkUseCase = IncrementVersionAutoBookmarkUseCase(
    scope.get<AutoBookmarkRepository>(),
  )
}
