/*
 * Koin factory that produces a new GetNotSyncedBookmarksUseCase on each request.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.usecase.GetNotSyncedBookmarksUseCase

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x11 : Function2<Scope, ParametersHolder, GetNotSyncedBookmarksUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetNotSyncedBookmarksUseCase {
        // The repository argument is the container's BookmarkRepository single. The use case
        // therefore sees the same repository instance as the other bookmark use cases built in
        // this package.
        return GetNotSyncedBookmarksUseCase(
            scope.get(BookmarkRepository::class, null, null)
        )
    }
}
