/*
 * Koin factory that creates a GetActualBookmarkListFromLocalUseCase on each request, wired to the
 * repository single.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.usecase.GetActualBookmarkListFromLocalUseCase

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, GetActualBookmarkListFromLocalUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetActualBookmarkListFromLocalUseCase {
        // The repository lookup runs on each call but returns the single. Repeated resolutions of
        // this use case therefore give distinct objects that share one repository.
        return GetActualBookmarkListFromLocalUseCase(
            scope.get(BookmarkRepository::class, null, null)
        )
    }
}
