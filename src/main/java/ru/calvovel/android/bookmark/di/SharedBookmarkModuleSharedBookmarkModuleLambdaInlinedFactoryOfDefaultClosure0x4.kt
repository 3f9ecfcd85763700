/*
 * Koin factory that builds a fresh GetBookmarkListFromLocalUseCase each time.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.usecase.GetBookmarkListFromLocalUseCase

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, GetBookmarkListFromLocalUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetBookmarkListFromLocalUseCase {
        // Resolves BookmarkRepository with no qualifier. That type is bound to the
        // BookmarkRepositoryImpl single, which is constructed on the first such lookup if it does
        // not exist yet.
        return GetBookmarkListFromLocalUseCase(
            scope.get(BookmarkRepository::class, null, null)
        )
    }
}
