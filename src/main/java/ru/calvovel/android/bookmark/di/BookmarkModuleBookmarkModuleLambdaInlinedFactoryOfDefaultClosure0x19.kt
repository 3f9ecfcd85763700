/*
 * Koin definition assembling UpdateWebtoonAutoBookmarkScenario on each call from the local and
 * server update use cases plus TimeUtils, all taken from the scope.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.webtoon.scenario.UpdateWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateServerWebtoonAutoBookmarkUseCase
import ru.calvovel.android.core.utils.time.TimeUtils

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x19 : Function2<Scope, ParametersHolder, UpdateWebtoonAutoBookmarkScenario> {
  /**
   * The local and server updaters are separate factory objects. Both wrap the same
   * AutoBookmarkRepository singleton, so they work through one repository.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): UpdateWebtoonAutoBookmarkScenario = UpdateWebtoonAutoBookmarkScenario(
    scope.get<UpdateLocalWebtoonAutoBookmarkUseCase>(),
    scope.get<UpdateServerWebtoonAutoBookmarkUseCase>(),
    scope.get<TimeUtils>(),
  )
}
