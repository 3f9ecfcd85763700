/*
 * Builds an AutoBookmarkRepositoryImpl for Koin from two dependencies resolved in the given scope.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.repository.AutoBookmarkRepositoryImpl

internal class BookmarkModuleBookmarkModuleLambdaInlinedSingleOfDefaultClosure0x2 : (Scope, ParametersHolder) -> AutoBookmarkRepositoryImpl {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): AutoBookmarkRepositoryImpl {
        // Each get() resolves the type of its constructor parameter by position, and Koin throws
        // if either type is undefined.
        return AutoBookmarkRepositoryImpl(
            scope.get(),
            scope.get()
        )
    }
}
