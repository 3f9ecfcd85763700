/*
 * Koin factory that creates a new RemoveMarkedToDeleteBookmarkListFromLocalStorageUseCase for each
 * request.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.usecase.RemoveMarkedToDeleteBookmarkListFromLocalStorageUseCase

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, RemoveMarkedToDeleteBookmarkListFromLocalStorageUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): RemoveMarkedToDeleteBookmarkListFromLocalStorageUseCase {
        // It receives the same repository single that MarkBookmarkToDeleteUseCase reaches through
        // UpdateBookmarkInLocalStorageUseCase, so both work against one repository object.
        return RemoveMarkedToDeleteBookmarkListFromLocalStorageUseCase(
            scope.get(BookmarkRepository::class, null, null)
        )
    }
}
