/*
 * Provides a GetAllMarkedToDeletePdfBookmarkListUseCase to Koin and resolves its single dependency
 * from the scope when the definition is requested.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.pdf.usecase.GetAllMarkedToDeletePdfBookmarkListUseCase

internal class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x6 : (Scope, ParametersHolder) -> GetAllMarkedToDeletePdfBookmarkListUseCase {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): GetAllMarkedToDeletePdfBookmarkListUseCase {
        // The lookup throws if the scope cannot supply the parameter's type, so the failure shows
        // up at injection time.
        return GetAllMarkedToDeletePdfBookmarkListUseCase(
            scope.get(),
        )
    }
}
