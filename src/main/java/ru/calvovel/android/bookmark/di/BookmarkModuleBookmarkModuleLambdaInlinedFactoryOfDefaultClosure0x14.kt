/*
 * Koin definition building a new UpdateLocalWebtoonAutoBookmarkUseCase on each call from the
 * scope's AutoBookmarkRepository.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateLocalWebtoonAutoBookmarkUseCase

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x14 : Function2<Scope, ParametersHolder, UpdateLocalWebtoonAutoBookmarkUseCase> {
  /**
   * The request scenario and the update scenario definitions both resolve this type from the
   * scope.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): UpdateLocalWebtoonAutoBookmarkUseCase = UpdateLocalWebtoonAutoBookmarkUseCase(
    scope.get<AutoBookmarkRepository>(),
  )
}
