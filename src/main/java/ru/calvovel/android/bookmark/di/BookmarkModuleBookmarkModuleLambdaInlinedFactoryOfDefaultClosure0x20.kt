/*
 * Koin definition that creates a GetAllNotSyncedWebtoonAutoBookmarksUseCase per call around the
 * scope's AutoBookmarkRepository.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.usecase.GetAllNotSyncedWebtoonAutoBookmarksUseCase

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x20 : Function2<Scope, ParametersHolder, GetAllNotSyncedWebtoonAutoBookmarksUseCase> {
  /**
   * The batch sync scenario definition resolves this type as its first argument.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): GetAllNotSyncedWebtoonAutoBookmarksUseCase =
      GetAllNotSyncedWebtoonAutoBookmarksUseCase(
    scope.get<AutoBookmarkRepository>(),
  )
}
