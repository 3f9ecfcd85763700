/*
 * Koin definition building a new GetVersionByChapterIdUseCase on each call around the scope's
 * AutoBookmarkRepository.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.usecase.GetVersionByChapterIdUseCase

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x18 : Function2<Scope, ParametersHolder, GetVersionByChapterIdUseCase> {
  /**
   * ParametersHolder is ignored; the repository is the single shared instance.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): GetVersionByChapterIdUseCase = GetVersionByChapterIdUseCase(
    scope.get<AutoBookmarkRepository>(),
  )
}
