/*
 * Koin definition producing a fresh UpdateDeletedStatusOfBookmarksUseCase per call, fed with the
 * scope's PdfBookmarkRepository.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.pdf.usecase.UpdateDeletedStatusOfBookmarksUseCase

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x10 : Function2<Scope, ParametersHolder, UpdateDeletedStatusOfBookmarksUseCase> {
  /**
   * Under the module's single registration, every instance built here shares that one repository.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): UpdateDeletedStatusOfBookmarksUseCase = UpdateDeletedStatusOfBookmarksUseCase(
    scope.get<PdfBookmarkRepository>(),
  )
}
