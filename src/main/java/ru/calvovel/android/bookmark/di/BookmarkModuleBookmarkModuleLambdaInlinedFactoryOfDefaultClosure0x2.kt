/*
 * Koin definition producing a fresh CreateOrUpdatePdfBookmarkUseCase per call, wired to the
 * scope's PdfBookmarkRepository.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.pdf.usecase.CreateOrUpdatePdfBookmarkUseCase

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, CreateOrUpdatePdfBookmarkUseCase> {
  /**
   * ParametersHolder is ignored; a missing repository binding makes get throw.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): CreateOrUpdatePdfBookmarkUseCase = CreateOrUpdatePdfBookmarkUseCase(
    scope.get<PdfBookmarkRepository>(),
  )
}
