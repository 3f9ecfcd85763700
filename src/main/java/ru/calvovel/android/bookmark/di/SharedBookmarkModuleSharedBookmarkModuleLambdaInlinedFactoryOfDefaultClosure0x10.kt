/*
 * Koin factory that produces a fresh InsertBookmarksUseCase for each request.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.usecase.InsertBookmarksUseCase

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x10 : Function2<Scope, ParametersHolder, InsertBookmarksUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): InsertBookmarksUseCase {
        // The repository comes from the BookmarkRepository single, so all instances write through
        // one shared repository object.
        return InsertBookmarksUseCase(
            scope.get(BookmarkRepository::class, null, null)
        )
    }
}
