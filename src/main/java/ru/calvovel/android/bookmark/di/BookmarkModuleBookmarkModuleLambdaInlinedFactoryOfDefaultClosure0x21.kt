/*
 * Koin definition that builds SyncWebtoonAutoBookmarkScenario on each call from the local request
 * use case, UpdateServerWebtoonAutoBookmarkScenario and Logger.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.webtoon.scenario.SyncWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.scenario.UpdateServerWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.logger.Logger

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x21 : Function2<Scope, ParametersHolder, SyncWebtoonAutoBookmarkScenario> {
  /**
   * Unlike the batch definition, the first argument here is the local request use case. Both
   * definitions share the server update scenario type.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): SyncWebtoonAutoBookmarkScenario = SyncWebtoonAutoBookmarkScenario(
    scope.get<RequestLocalWebtoonAutoBookmarkUseCase>(),
    scope.get<UpdateServerWebtoonAutoBookmarkScenario>(),
    scope.get<Logger>(),
  )
}
