/*
 * Supplies Koin with a GetActualPdfBookmarkListFromLocalUseCase, building a new one on each call
 * from one dependency resolved in the scope.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.pdf.usecase.GetActualPdfBookmarkListFromLocalUseCase

internal class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x3 : (Scope, ParametersHolder) -> GetActualPdfBookmarkListFromLocalUseCase {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): GetActualPdfBookmarkListFromLocalUseCase {
        // Resolution happens at call time, so the dependency must already be defined in the scope
        // or Koin throws.
        return GetActualPdfBookmarkListFromLocalUseCase(
            scope.get(),
        )
    }
}
