/*
 * Koin factory that produces a fresh SyncBookBookmarksUseCase for each request.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.usecase.SyncBookBookmarksUseCase

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x9 : Function2<Scope, ParametersHolder, SyncBookBookmarksUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SyncBookBookmarksUseCase {
        // Only the BookmarkRepository single is injected here. No API or DAO is passed in
        // directly, because those are constructor arguments of the repository single.
        return SyncBookBookmarksUseCase(
            scope.get(BookmarkRepository::class, null, null)
        )
    }
}
