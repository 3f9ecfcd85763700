/*
 * Koin definition assembling SyncWebtoonAutoBookmarksScenario per call from the not-synced query
 * use case, UpdateServerWebtoonAutoBookmarkScenario and Logger.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.webtoon.scenario.SyncWebtoonAutoBookmarksScenario
import ru.calvovel.android.bookmark.domain.webtoon.scenario.UpdateServerWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.usecase.GetAllNotSyncedWebtoonAutoBookmarksUseCase
import ru.calvovel.android.logger.Logger

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x22 : Function2<Scope, ParametersHolder, SyncWebtoonAutoBookmarksScenario> {
  /**
   * Each resolved dependency is a factory instance, so two scenarios built here never share their
   * use case objects, only the repository singleton beneath them.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): SyncWebtoonAutoBookmarksScenario = SyncWebtoonAutoBookmarksScenario(
    scope.get<GetAllNotSyncedWebtoonAutoBookmarksUseCase>(),
    scope.get<UpdateServerWebtoonAutoBookmarkScenario>(),
    scope.get<Logger>(),
  )
}
