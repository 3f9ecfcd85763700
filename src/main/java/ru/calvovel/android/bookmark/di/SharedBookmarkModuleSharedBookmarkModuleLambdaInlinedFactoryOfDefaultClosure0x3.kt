/*
 * Koin factory that creates an UpdateLocalSyncedStatusForBookmarkUseCase for each request.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.usecase.UpdateLocalSyncedStatusForBookmarkUseCase

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, UpdateLocalSyncedStatusForBookmarkUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): UpdateLocalSyncedStatusForBookmarkUseCase {
        // Its only dependency is the BookmarkRepository single. Updates from any instance of this
        // use case go to the same repository object that the sync and read use cases here also
        // receive.
        return UpdateLocalSyncedStatusForBookmarkUseCase(
            scope.get(BookmarkRepository::class, null, null)
        )
    }
}
