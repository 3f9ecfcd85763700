/*
 * Koin definition that builds a new DeletePdfBookmarkFromLocalStorageUseCase on each call, wired
 * to the PdfBookmarkRepository found in the calling scope.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.pdf.usecase.DeletePdfBookmarkFromLocalStorageUseCase

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, DeletePdfBookmarkFromLocalStorageUseCase> {
  /**
   * The ParametersHolder is ignored, and Koin's get throws if no PdfBookmarkRepository binding
   * exists.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): DeletePdfBookmarkFromLocalStorageUseCase = DeletePdfBookmarkFromLocalStorageUseCase(
    scope.get<PdfBookmarkRepository>(),
  )
}
