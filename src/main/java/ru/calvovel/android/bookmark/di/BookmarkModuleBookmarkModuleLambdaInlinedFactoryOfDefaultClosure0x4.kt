/*
 * Constructs a GetActualPdfBookmarkListByPageFromLocalUseCase for Koin and passes it one
 * dependency, looked up in the scope by the constructor parameter's type.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.pdf.usecase.GetActualPdfBookmarkListByPageFromLocalUseCase

internal class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> GetActualPdfBookmarkListByPageFromLocalUseCase {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): GetActualPdfBookmarkListByPageFromLocalUseCase {
        // Nothing here caches the instance, so each invocation constructs and returns a new one.
        return GetActualPdfBookmarkListByPageFromLocalUseCase(
            scope.get(),
        )
    }
}
