/*
 * Koin definition creating a RequestWebtoonAutoBookmarkUseCase per call from the scope's
 * AutoBookmarkRepository.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestWebtoonAutoBookmarkUseCase

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x17 : Function2<Scope, ParametersHolder, RequestWebtoonAutoBookmarkUseCase> {
  /**
   * The request scenario definition resolves this type as its first constructor argument.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): RequestWebtoonAutoBookmarkUseCase = RequestWebtoonAutoBookmarkUseCase(
    scope.get<AutoBookmarkRepository>(),
  )
}
