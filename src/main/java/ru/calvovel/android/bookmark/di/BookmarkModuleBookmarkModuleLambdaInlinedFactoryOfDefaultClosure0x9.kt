/*
 * Builds a SyncBookmarksUseCase from one dependency, which the Koin scope resolves by the
 * constructor parameter's type.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.pdf.usecase.SyncBookmarksUseCase

internal class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x9 : (Scope, ParametersHolder) -> SyncBookmarksUseCase {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SyncBookmarksUseCase {
        // Each invocation returns a newly constructed instance.
        return SyncBookmarksUseCase(
            scope.get(),
        )
    }
}
