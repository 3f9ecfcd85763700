/*
 * Koin definition that creates a fresh UpdateServerWebtoonAutoBookmarkUseCase per call around the
 * scope's AutoBookmarkRepository.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateServerWebtoonAutoBookmarkUseCase

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x15 : Function2<Scope, ParametersHolder, UpdateServerWebtoonAutoBookmarkUseCase> {
  /**
   * The update scenario definition pulls this use case in alongside the local updater.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): UpdateServerWebtoonAutoBookmarkUseCase =
      UpdateServerWebtoonAutoBookmarkUseCase(
    scope.get<AutoBookmarkRepository>(),
  )
}
