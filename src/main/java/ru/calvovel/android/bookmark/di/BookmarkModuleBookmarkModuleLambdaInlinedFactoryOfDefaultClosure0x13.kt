/*
 * Koin definition that creates an UpdateSyncStatusWebtoonAutoBookmarkUseCase per call around the
 * scope's AutoBookmarkRepository.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateSyncStatusWebtoonAutoBookmarkUseCase

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x13 : Function2<Scope, ParametersHolder, UpdateSyncStatusWebtoonAutoBookmarkUseCase> {
  /**
   * The ParametersHolder is unused, so values passed to get as parameters never reach the use
   * case.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): UpdateSyncStatusWebtoonAutoBookmarkUseCase =
      UpdateSyncStatusWebtoonAutoBookmarkUseCase(
    scope.get<AutoBookmarkRepository>(),
  )
}
