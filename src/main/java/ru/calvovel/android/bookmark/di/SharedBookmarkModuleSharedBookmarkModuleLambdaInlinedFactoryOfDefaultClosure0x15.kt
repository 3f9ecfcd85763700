/*
 * Koin factory that builds a new SubscribeOnBookBookmarksUseCase whenever one is requested.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.usecase.SubscribeOnBookBookmarksUseCase

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x15 : Function2<Scope, ParametersHolder, SubscribeOnBookBookmarksUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SubscribeOnBookBookmarksUseCase {
        // The use case object is new each time, but its repository is the shared single, so
        // separate subscribers are backed by one repository instance.
        return SubscribeOnBookBookmarksUseCase(
            scope.get(BookmarkRepository::class, null, null)
        )
    }
}
