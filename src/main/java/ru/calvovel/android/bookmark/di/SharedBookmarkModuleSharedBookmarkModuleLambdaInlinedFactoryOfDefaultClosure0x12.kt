/*
 * Koin factory that creates a PostTextBookmarksAndReturnThemUseCase from two resolved dependencies
 * each time it is requested.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.usecase.PostTextBookmarksAndReturnThemUseCase
import ru.calvovel.android.logger.Logger

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x12 : Function2<Scope, ParametersHolder, PostTextBookmarksAndReturnThemUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): PostTextBookmarksAndReturnThemUseCase {
        // Arguments are resolved in order, repository first and Logger second. Both lookups use no
        // qualifier, and a missing Logger definition makes Koin throw before the use case is
        // constructed.
        return PostTextBookmarksAndReturnThemUseCase(
            scope.get(BookmarkRepository::class, null, null),
            scope.get(Logger::class, null, null)
        )
    }
}
