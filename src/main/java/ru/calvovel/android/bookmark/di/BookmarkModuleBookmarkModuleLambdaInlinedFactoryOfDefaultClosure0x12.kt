/*
 * Koin definition building a RequestLocalWebtoonAutoBookmarkUseCase for each request, backed by
 * the scope's AutoBookmarkRepository.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestLocalWebtoonAutoBookmarkUseCase

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x12 : Function2<Scope, ParametersHolder, RequestLocalWebtoonAutoBookmarkUseCase> {
  /**
   * Because this type is registered as a factory, each scenario that takes it receives its own
   * instance.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): RequestLocalWebtoonAutoBookmarkUseCase = RequestLocalWebtoonAutoBookmarkUseCase(
    scope.get<AutoBookmarkRepository>(),
  )
}
