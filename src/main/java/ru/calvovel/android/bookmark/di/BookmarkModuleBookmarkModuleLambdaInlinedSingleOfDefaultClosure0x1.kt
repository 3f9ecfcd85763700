/*
 * Constructs a PdfBookmarkRepositoryImpl for Koin, resolving all four of its constructor
 * dependencies from the scope passed in.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.repository.PdfBookmarkRepositoryImpl

internal class BookmarkModuleBookmarkModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> PdfBookmarkRepositoryImpl {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): PdfBookmarkRepositoryImpl {
        // The four get() calls run in argument order, and each is typed by its own constructor
        // parameter.
        return PdfBookmarkRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
