/*
 * Koin definition that creates a new PdfBookmarkMapper around the TimeUtils resolved from the
 * scope.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.data.PdfBookmarkMapper
import ru.calvovel.android.core.utils.time.TimeUtils

class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x11 : Function2<Scope, ParametersHolder, PdfBookmarkMapper> {
  /**
   * Supplied parameters are ignored; the mapper's only input is what the scope returns for
   * TimeUtils.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): PdfBookmarkMapper = PdfBookmarkMapper(
    scope.get<TimeUtils>(),
  )
}
