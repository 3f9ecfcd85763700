/*
 * Koin definition assembling RequestWebtoonAutoBookmarkScenario on each call from five scope
 * lookups: the remote and local request use cases, the local update use case, TimeUtils and
 * Logger.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.webtoon.scenario.RequestWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.logger.Logger

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x16 : Function2<Scope, ParametersHolder, RequestWebtoonAutoBookmarkScenario> {
  /**
   * The three use cases are factories, so each scenario gets fresh instances. Those instances
   * still wrap the one shared AutoBookmarkRepository. Arguments are passed by position and must
   * follow the constructor's parameter order.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): RequestWebtoonAutoBookmarkScenario = RequestWebtoonAutoBookmarkScenario(
    scope.get<RequestWebtoonAutoBookmarkUseCase>(),
    scope.get<RequestLocalWebtoonAutoBookmarkUseCase>(),
    scope.get<UpdateLocalWebtoonAutoBookmarkUseCase>(),
    scope.get<TimeUtils>(),
    scope.get<Logger>(),
  )
}
